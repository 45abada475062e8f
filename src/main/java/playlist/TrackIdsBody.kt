/*
 * Gson maps this track id list to the JSON key trackIds.
 */
package playlist

import com.google.gson.annotations.SerializedName

data class TrackIdsBody(
    @SerializedName("trackIds") val trackIds: List<String>
)
