/*
 * Holds helpers for video playback. They infer the stream format from a Uri, label stream types
 * and pad a chapter list so it starts at zero. Their main job is to build a TrackInfo telemetry
 * record from an ExoPlayer MediaItem's metadata. TV channel items get no record. Every other item
 * gets one, with text fields that fall back to empty strings.
 */
package app.video.util

import android.net.Uri
import app.playback.media.getArtistId
import app.playback.media.getBusinessModel
import app.playback.media.getContainerId
import app.playback.media.getDateCreated
import app.playback.media.getPathData
import app.playback.media.getPerformanceDate
import app.playback.media.getVenueCity
import app.playback.media.getVenueName
import app.playback.media.getVenueState
import app.playback.media.getVideoQuality
import app.playback.media.isAvailableForSubscribers
import app.playback.media.isLiveWebcast
import app.playback.media.isTvChannel
import app.playback.media.isWebcast
import app.playback.media.toPlaybackTrackerModel
import app.playback.model.PlayableItem
import app.playback8.TrackInfo
import app.telemetry.enums.StreamType
import app.util2.DateUtils
import app.util2.joinWithComma
import app.video.VideoChapter
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.util.Util

// Falls back to content type 4 (other) when there is no Uri.
fun Uri?.contentTypeFromUri(): Int = this?.let {
    // ExoPlayer infers the type from the Uri's extension or path.
    Util.inferContentType(it)
} ?: 4

fun clearUri(uri: Uri) {
    // Intentionally empty.
}

/**
 * Only on-demand and live streams get a label, and every other StreamType maps to null.
 */
fun StreamType.label(): String? {
    return when (this) {
        StreamType.VideoOnDemand -> "videoOnDemand"
        StreamType.Livestream -> "livestream"
        else -> null
    }
}

/**
 * Changes the list in place and returns the same list. An empty list, or one whose first chapter
 * starts at 0, is left alone. For example, [chapter at 5000 ms] becomes [("", 0), chapter at 5000
 * ms].
 */
fun MutableList<VideoChapter>.ensureLeadingChapter(): MutableList<VideoChapter> {
    val first = firstOrNull()
    val needsDefault = (first != null && first.startTimeMs == 0L) || isEmpty()
    if (!needsDefault) {
        // Insert a default leading chapter with empty name
        add(0, VideoChapter("", 0L))
    }
    return this
}

// Maps a video media item to its tracking info.
fun MediaItem.toChapterItem(
    chapterName: String = ""
): TrackInfo? {
    val metadata = mediaMetadata
    // No tracking info for TV channel videos
    if (metadata.isTvChannel()) {
        return null
    }

    val containerId = metadata.getContainerId()
    val name = chapterName
    // The show name joins the formatted performance date, venue name, city and state in that
    // order.
    val venueName = joinWithComma(
        listOf(
            DateUtils.formatMonthDayYear(metadata.getPerformanceDate()),
            metadata.getVenueName(),
            metadata.getVenueCity(),
            metadata.getVenueState(),
        )
    )
    val artistUid = metadata.getArtistId()
    val artist = metadata.artist?.toString()
    val audioQuality = metadata.getVideoQuality()
    val streamCode = "video"
    // It joins tab, section and page with " - ", leaving out null parts. For example, tab "Home",
    // section "Live" and no page give "Home - Live". With no path data it is an empty string.
    val albumName = metadata.getPathData()?.let { path ->
        val builder = StringBuilder(path.tab)
        path.section?.let { builder.append(" - $it") }
        path.page?.let { builder.append(" - $it") }
        builder.toString()
    } ?: ""
    // This is built the same way as albumName, and the result goes to the path field.
    val mediaTitle = metadata.getPathData()?.let { path ->
        val builder = StringBuilder(path.tab)
        path.section?.let { builder.append(" - $it") }
        path.page?.let { builder.append(" - $it") }
        builder.toString()
    } ?: ""
    // The date formatter can return null, so orEmpty keeps these fields non-null.
    val recordingDate = DateUtils.formatMonthDayYear(metadata.getDateCreated()).orEmpty()
    val playingDate = DateUtils.formatMonthDayYear(metadata.getPerformanceDate()).orEmpty()
    val venue: String = metadata.getVenueName().orEmpty()
    val venueCity: String = metadata.getVenueCity().orEmpty()
    val venueState: String = metadata.getVenueState().orEmpty()
    val playbackType = metadata.getBusinessModel()
        .toPlaybackTrackerModel()
    // Content types: 2 = HLS, 0 = DASH.
    val playbackFormat = when (localConfiguration?.uri?.contentTypeFromUri()) {
        2 -> PlayableItem.StreamFormat.Hls
        0 -> PlayableItem.StreamFormat.Dash
        else -> PlayableItem.StreamFormat.Progressive
    }
    // The order of the checks matters: a webcast for subscribers must be checked first so that it
    // becomes Exclusive and not Event.
    val containerType = when {
        metadata.isWebcast() && metadata.isAvailableForSubscribers() -> PlayableItem.ContainerType2.Exclusive
        metadata.isWebcast() -> PlayableItem.ContainerType2.Event
        else -> PlayableItem.ContainerType2.SVOD
    }

    val liveStream = metadata.isLiveWebcast()

    // trackId is always empty. origin and path hold the same path string.
    return TrackInfo(
        trackId = "",
        trackName = name,
        showId = containerId,
        showName = venueName,
        artistId = artistUid,
        artistName = artist,
        quality = audioQuality,
        type = streamCode,
        origin = albumName,
        dateCreated = recordingDate,
        performanceDate = playingDate,
        venue = venue,
        venueCity = venueCity,
        venueState = venueState,
        businessModel = playbackType,
        streamingType = playbackFormat,
        subtype = containerType,
        isLive = liveStream,
        path = mediaTitle
    )
}
