/*
 * Gson model for radio now-playing metadata with artist, release, track and a last-modified stamp,
 * plus derived millisecond values. Each field is bound by its SerializedName key, so a Kotlin
 * property can be renamed without changing the JSON it reads.
 */
package app.radio.metadata

import app.model.ImageInfo
import app.model.Venue
import app.util2.DateUtils
import com.google.gson.annotations.SerializedName
import java.util.concurrent.TimeUnit

data class RadioMetadataResponse(
    @SerializedName("artist") val artist: Artist,
    @SerializedName("release") val release: Release,
    @SerializedName("track") val track: Track,
    @SerializedName("lastModified") val lastModified: String
) {

    /**
     * DateUtils parses the lastModified string again on every read; nothing is cached.
     */
    val lastModifiedMillis: Long
        get() = DateUtils.parseDate(lastModified).time

    data class Artist(
        @SerializedName("id") val id: Int,
        @SerializedName("name") val name: String
    )

    data class Release(
        @SerializedName("id") val id: Int,
        @SerializedName("title") val title: String,
        @SerializedName("date") val date: String,
        @SerializedName("link") val link: String,
        @SerializedName("image") val image: ImageInfo,
        @SerializedName("type") val typeString: String,
        @SerializedName("venue") val venue: Venue
    )

    data class Track(
        @SerializedName("id") val id: Int,
        @SerializedName("name") val name: String,
        @SerializedName("duration") val durationInSec: Long
    ) {
        /**
         * Worked out on each read from the duration in seconds, so 215 seconds gives 215000
         * milliseconds.
         */
        val durationMillis: Long
            get() = TimeUnit.SECONDS.toMillis(durationInSec)
    }
}
