/*
 * Gson maps these two fields to the JSON keys name and trackIds.
 */
package playlist

import com.google.gson.annotations.SerializedName

data class CreatePlaylistBody(
    @SerializedName("name") val name: String,
    @SerializedName("trackIds") val trackIds: List<String>
)
