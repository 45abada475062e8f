/*
 * Gson model for a shared playlist, holding its shared id and url.
 */
package app.playlist3

import com.google.gson.annotations.SerializedName

internal data class PlaylistShareResponse internal constructor(
    @SerializedName("sharedId")
    val sharedId: String,
    @SerializedName("url")
    val url: String
)
