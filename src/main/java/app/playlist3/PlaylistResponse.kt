/*
 * Gson model for one playlist from the API, mapping each JSON key to a property, with its tracks
 * as an optional paginated page.
 */
package app.playlist3

import api.pagination.PaginationResponse
import com.google.gson.annotations.SerializedName

/**
 * The JSON key createdAt fills createdDate; imageUrl and playlistTracks are the only properties
 * declared nullable.
 */
internal data class PlaylistResponse internal constructor(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("trackCount")
    val trackCount: Int,
    @SerializedName("tracksTotalTime")
    val tracksTotalTime: String,
    @SerializedName("tracksTotalTimeSeconds")
    val tracksTotalTimeSeconds: Int,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("createdAt")
    val createdDate: String,
    @SerializedName("playlistTracks")
    val playlistTracks: PaginationResponse<PlaylistTrackResponse>?
)
