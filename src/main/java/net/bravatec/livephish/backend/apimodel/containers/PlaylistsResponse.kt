/*
 * Models a JSON reply holding a list of playlists alongside the method name and the availability
 * and session codes.
 */
package net.bravatec.livephish.backend.apimodel.containers

import java.util.ArrayList
import com.google.gson.annotations.SerializedName
import net.bravatec.livephish.backend.apimodel.data.PlaylistApi
import kotlin.jvm.JvmSuppressWildcards

data class PlaylistsResponse(
        @SerializedName("methodName") var methodName: String,
        @SerializedName("Response")
        @JvmSuppressWildcards @JvmField var playlists: ArrayList<PlaylistApi>,
        @SerializedName("responseAvailabilityCode") var responseAvailabilityCode: Int = 0,
        @SerializedName("responseAvailabilityCodeStr") var responseAvailabilityCodeStr: String,
        @SerializedName("sessionState") var sessionState: Int = 0,
        @SerializedName("sessionStateStr") var sessionStateStr: String?
)
