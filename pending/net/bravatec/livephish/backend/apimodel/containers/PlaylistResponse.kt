package net.bravatec.livephish.backend.apimodel.containers

import com.google.gson.annotations.SerializedName
import net.bravatec.livephish.backend.apimodel.data.PlaylistApi
import pu.e_2

/**
 * "Response" holds one PlaylistApi here and a list in PlaylistsResponse. Of the strings, only
 * sessionStateStr may be null.
 */
data class PlaylistResponse(
        @c_2("methodName") var methodName: String,
        @c_2("Response")
        @e_2 @JvmField var playlist: PlaylistApi,
        @c_2("responseAvailabilityCode") var responseAvailabilityCode: Int = 0,
        @c_2("responseAvailabilityCodeStr") var responseAvailabilityCodeStr: String,
        @c_2("sessionState") var sessionState: Int = 0,
        @c_2("sessionStateStr") var sessionStateStr: String?
)
