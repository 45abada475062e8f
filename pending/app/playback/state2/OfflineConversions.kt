/*
 * Builds a catalog Track from a history record. The caller supplies the offline flag and business
 * model. Fields the history does not hold, such as the release date and popular play count, are
 * set to null, and the unreleased and support states get fixed values. The one container title
 * fills both title fields.
 */
package app.playback.state2

import app.catalog2.Track
import app.history.HistoryTrack
import app.playback7.ReleaseContainer
import app.util2.DateUtils
import app.util2.SupportState

fun HistoryTrack.toOfflineTrack(
    isOffline: Boolean,
    businessModel: ReleaseContainer.BusinessModel,
): Track = Track(
    trackId = trackId,
    containerId = containerId,
    title = title,
    trackLabel = label,
    artistName = artistNameValue,
    artistId = artistIdValue,
    dateCreated = publishDate,
    performanceDate = performanceDate,
    artworkUrl = artworkUrlValue,
    releaseDate = null,
    venueName = venueName,
    venueCity = venueCity,
    venueState = venueState,
    containerTitle = containerTitleValue,
    trackContainerTitle = containerTitleValue,
    showDate = if (venueName.isNullOrBlank()) {
        // With no venue, or a blank one, the show date is only the year; with a venue it is the
        // full month, day and year.
        DateUtils.formatYear(performanceDate)
    } else {
        DateUtils.formatMonthDayYear(performanceDate)
    },
    durationSeconds = durationSeconds,
    popularPlayCount = null,
    isOffline = isOffline,
    isStillUnreleased = false,
    availableForSubscribers = availableForSubscribers,
    isSupport = SupportState.Unknown,
    businessModel = businessModel,
)
