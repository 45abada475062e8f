/*
 * Gson model for one playlist track, read from JSON by its SerializedName keys. It nests a
 * PlaylistArtist and optional image and venue objects, and carries the duration both as text and
 * in seconds.
 */
package app.playlist3

import app.model.ImageInfo
import app.model.Venue
import com.google.gson.annotations.SerializedName

/**
 * Holds its own id plus separate trackId and releaseId; albumTitle, image and venue are the only
 * nullable fields.
 */
internal data class PlaylistTrackResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("trackId")
    val trackId: String,
    @SerializedName("releaseId")
    val releaseId: String,
    @SerializedName("albumTitle")
    val albumTitle: String?,
    @SerializedName("duration")
    val duration: String,
    @SerializedName("durationSeconds")
    val durationSeconds: Int,
    @SerializedName("clipUrl")
    val clipUrl: String,
    @SerializedName("artist")
    val artist: PlaylistArtist,
    @SerializedName("image")
    val image: ImageInfo?,
    @SerializedName("releaseDate")
    val releaseDate: String,
    @SerializedName("venue")
    val venue: Venue?
) {

    /**
     * Nested artist object whose three fields, abbreviation included, are all non-null strings.
     */
    data class PlaylistArtist internal constructor(
        @SerializedName("id")
        val id: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("abbreviation")
        val abbreviation: String
    )
}
