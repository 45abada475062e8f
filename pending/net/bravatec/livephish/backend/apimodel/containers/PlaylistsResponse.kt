package net.bravatec.livephish.backend.apimodel.containers

import java.util.ArrayList
import com.google.gson.annotations.SerializedName
import net.bravatec.livephish.backend.apimodel.data.PlaylistApi
import pu.e_2

/**
 * The fields match PlaylistResponse except "Response", which is a list. Both Int codes default to
 * 0 when a caller omits them.
 */
data class PlaylistsResponse(
        @c_2("methodName") var methodName: String,
        @c_2("Response")
        @e_2 @JvmField var playlists: ArrayList<PlaylistApi>,
        @c_2("responseAvailabilityCode") var responseAvailabilityCode: Int = 0,
        @c_2("responseAvailabilityCodeStr") var responseAvailabilityCodeStr: String,
        @c_2("sessionState") var sessionState: Int = 0,
        @c_2("sessionStateStr") var sessionStateStr: String?
)
