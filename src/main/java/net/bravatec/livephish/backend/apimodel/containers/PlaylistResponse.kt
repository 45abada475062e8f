/*
 * Models a JSON reply that wraps one playlist together with the method name, the availability and
 * session codes, and their text forms.
 */
package net.bravatec.livephish.backend.apimodel.containers

import com.google.gson.annotations.SerializedName
import net.bravatec.livephish.backend.apimodel.data.PlaylistApi
import kotlin.jvm.JvmSuppressWildcards

/**
 * Gson maps the capitalised "Response" key onto playlist, and only sessionStateStr may be null.
 */
data class PlaylistResponse(
        @SerializedName("methodName") var methodName: String,
        @SerializedName("Response")
        @JvmSuppressWildcards @JvmField var playlist: PlaylistApi,
        @SerializedName("responseAvailabilityCode") var responseAvailabilityCode: Int = 0,
        @SerializedName("responseAvailabilityCodeStr") var responseAvailabilityCodeStr: String,
        @SerializedName("sessionState") var sessionState: Int = 0,
        @SerializedName("sessionStateStr") var sessionStateStr: String?
)
