package app.catalog2

import app.content.PlaylistItem2
import app.util2.DateUtils
import java.util.Date

// Metadata of a radio track, usable as a playlist item.
data class RadioMetadata(
    override val artistName: String,
    override val title: String,
    override val venueName: String,
    override val venueCity: String,
    override val venueState: String,
    val performanceDate: Date?,
    val eventDetails: String,
    val fullImageUrl: String?,
    val showId: Int,
    val trackId: Int,
    val durationInMs: Long,
    val lastModifiedInMs: Long
) : PlaylistItem2, MediaItem2 {

    /**
     * Date, container title and image pass straight through from the performance fields; date
     * stays null when the performance date is unknown.
     */
    override val date: Date?
        get() = performanceDate

    override val containerTitle: String
        get() = eventDetails

    override val imageUrl: String?
        get() = fullImageUrl

    /**
     * Container and item ids are the numeric show and track ids as decimal strings, e.g. showId 42
     * gives "42".
     */
    override val containerId: String
        get() = showId.toString()

    override val id: String
        get() = trackId.toString()

    // Duration in whole seconds
    override val duration: Int
        get() = if (durationInMs > 0) (durationInMs / 1000).toInt() else 0

    /**
     * Always null for radio tracks.
     */
    override val itemUrl: String?
        get() = null

    override val sharingAlbumTitle: String
        get() {
            // Falls back to the event details when there is no performance date
            return performanceDate?.let { DateUtils.formatMonthDayYear(it) } ?: eventDetails
        }
}
