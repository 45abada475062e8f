/*
 * Gson maps this single field to the JSON key name.
 */
package playlist

import com.google.gson.annotations.SerializedName

data class PlaylistRenameBody(
    @SerializedName("name") val name: String
)
