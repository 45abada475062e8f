/*
 * Converts a playback MediaItem into a HistoryTrack record for the given user, stamped with the
 * current wall-clock time. The single convert method reads each field from the item's
 * MediaMetadata through getters and turns missing text fields into empty strings. It passes
 * everything straight to the HistoryTrack constructor and keeps no state between calls.
 */
package app.playback.state2

import app.history.HistoryTrack
import app.history2.HistoryItemConverter
import app.playback.media.*
import com.google.android.exoplayer2.MediaItem

class MediaItemTrackMapper : HistoryItemConverter {

    override fun convert(
        mediaItem: MediaItem,
        userId: String,
    ): HistoryTrack {
        val metadata = mediaItem.mediaMetadata
        val id = mediaItem.mediaId
        val containerId = metadata.getContainerId()
        // Only the enum's position is stored, so reordering the container-type constants would
        // change what existing records mean.
        val containerType = metadata.getContainerType().ordinal
        val trackLabel = metadata.getTrackLabel() ?: ""
        val availableForSubscribers = metadata.isAvailableForSubscribers()
        // Uses the first of the two metadata text fields that is non-null, in this order, and an
        // empty string if both are null.
        val title = metadata.d?.toString() ?: metadata.h?.toString() ?: ""
        val artworkUrl = metadata.p?.toString() ?: ""
        // Integer division drops the remainder, so a metadata duration of 125999 becomes 125
        // seconds.
        val duration = (metadata.getDuration() / 1000).toInt()
        val dateCreated = metadata.getDateCreated()
        val containerTitle = metadata.getContainerTitle()
        val venueName = metadata.getVenueName()
        val venueCity = metadata.getVenueCity()
        val venueState = metadata.getVenueState()
        val performanceDate = metadata.getPerformanceDate()
        val artistId = metadata.getArtistId()
        val artistName = metadata.e?.toString() ?: ""

        return HistoryTrack(
            trackId = id,
            containerId = containerId,
            containerType = containerType,
            label = trackLabel,
            availableForSubscribers = availableForSubscribers,
            title = title,
            artworkUrlValue = artworkUrl,
            durationSeconds = duration,
            publishDate = dateCreated,
            containerTitleValue = containerTitle,
            venueName = venueName,
            venueCity = venueCity,
            venueState = venueState,
            performanceDate = performanceDate,
            artistIdValue = artistId,
            artistNameValue = artistName,
            userId = userId,
            timestamp = System.currentTimeMillis(),
        )
    }
}
