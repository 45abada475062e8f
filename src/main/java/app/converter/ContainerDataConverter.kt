/*
 * Converts a legacy catalog track into the list-row model in two steps. The legacy track is first
 * rebuilt as a catalog Track, and that Track is then flattened into TrackData for display.
 */
package app.converter

import app.catalog2.LegacyTrack
import app.catalog2.Track
import app.common.FormatUtils
import app.tracks.TrackData
import app.util2.formatMonthDayYear
import app.util2.joinWithComma

/**
 * The rebuilt Track uses the performance date when one is present and falls back to the legacy
 * date otherwise.
 */
fun LegacyTrack.toContainerModel(): TrackData {
    return Track(
        this.id,
        this.containerId,
        this.title,
        this.label,
        this.artistName,
        this.artistId,
        this.dateCreated,
        this.performanceDate ?: this.date,
        this.imageUrl,
        this.showUrl,
        this.venueName,
        this.venueCity,
        this.venueState,
        this.containerTitle,
        this.sharingAlbumTitle,
        this.description,
        this.duration,
        this.setNumber,
        this.isOffline,
        this.isHls,
        this.isAvailableForSubscribers,
        this.sony360ProductAvailability
    ).toContainerItem()
}
/**
 * Null title, artist and image become empty strings. The subtitle joins only the non-null parts
 * among the formatted date, city and state, so a missing state simply drops out. The source Track
 * is kept on the item.
 */
fun Track.toContainerItem(): TrackData {
    return TrackData(
        id = id,
        releaseId = containerId,
        title = title ?: "",
        artistName = artistName ?: "",
        subtitle = joinWithComma(
            listOfNotNull(
                formatMonthDayYear(date),
                venueCity, venueState
            )
        ),
        imageUrl = imageUrl ?: "",
        duration = FormatUtils.formatDuration(duration.toLong()),
        track = this
    )
}
