package playlist

import json.SerializedName

/**
 * As a data class, equality, hashCode and copy depend on name alone.
 */
data class PlaylistRenameBody(
    @SerializedName("name") val name: String
)
