package app.video.util

import android.net.Uri
import app.playback.media.artistId
import app.playback.media.businessModel
import app.playback.media.containerId
import app.playback.media.dateCreated
import app.playback.media.pathData
import app.playback.media.performanceDate
import app.playback.media.venueCity
import app.playback.media.venueName
import app.playback.media.venueState
import app.playback.media.videoQuality
import app.playback.media.isAvailableForSubscribers
import app.playback.media.isEvent
import app.playback.media.isLiveWebcast
import app.playback.media.isTvChannel
import app.playback.media.toPlaybackTrackerType
import app.playback.model.PlayableItem
import app.playback8.TrackInfo
import app.telemetry.enums.StreamType
import app.util2.DateUtils
import app.util2.StringUtils
import app.video.VideoChapter
import com.google.android.exoplayer2.s0_2
import wd.u0_2

// Falls back to content type 4 (other) when there is no Uri.
fun Uri?.contentTypeFromUri(): Int = this?.let {
    u0_2.A0(it)
} ?: 4

fun clearUri(uri: Uri) {
    // Intentionally empty.
}

/**
 * Only VideoOnDemand and Livestream have labels; every other stream type gives null.
 */
fun StreamType.label(): String? {
    return when (this) {
        StreamType.VideoOnDemand -> "videoOnDemand"
        StreamType.Livestream -> "livestream"
        else -> null
    }
}

/**
 * An empty list, or one whose first chapter starts at 0 ms, is left unchanged. Otherwise a
 * nameless chapter at 0 is prepended. Example: chapters at 5000 and 9000 ms become 0, 5000, 9000.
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
fun s0_2.toChapterItem(
    chapterName: String = ""
): TrackInfo? {
    val metadata = h
    // No tracking info for TV channel videos
    if (metadata.isTvChannel) {
        return null
    }

    val containerId = metadata.containerId
    val name = chapterName
    // Performance date followed by venue name, city and state, joined by
    // StringUtils.joinWithComma.
    val venueName = StringUtils.joinWithComma(
        listOf(
            DateUtils.formatMonthDayYear(metadata.performanceDate),
            metadata.venueName,
            metadata.venueCity,
            metadata.venueState,
        )
    )
    val artistUid = metadata.artistId
    val artist = metadata.e?.toString()
    val audioQuality = metadata.videoQuality
    val streamCode = "video"
    // Path parts are joined with " - ", skipping null ones, so primary "A", secondary "B" and no
    // tertiary give "A - B". No path data gives an empty string.
    val albumName = metadata.pathData?.let { path ->
        val builder = StringBuilder(path.primary)
        path.secondary?.let { builder.append(" - $it") }
        path.tertiary?.let { builder.append(" - $it") }
        builder.toString()
    } ?: ""
    val mediaTitle = metadata.pathData?.let { path ->
        val builder = StringBuilder(path.primary)
        path.secondary?.let { builder.append(" - $it") }
        path.tertiary?.let { builder.append(" - $it") }
        builder.toString()
    } ?: ""
    val recordingDate = DateUtils.formatMonthDayYear(metadata.dateCreated).orEmpty()
    val playingDate = DateUtils.formatMonthDayYear(metadata.performanceDate).orEmpty()
    val venue: String = metadata.venueName.orEmpty()
    val venueCity: String = metadata.venueCity.orEmpty()
    val venueState: String = metadata.venueState.orEmpty()
    val playbackType = metadata.businessModel
        .toPlaybackTrackerType()
    // Content types: 2 = HLS, 0 = DASH.
    val playbackFormat = when (e?.a?.contentTypeFromUri()) {
        // A null source, or the fallback content type 4, falls through to Progressive.
        2 -> PlayableItem.StreamFormat.Hls
        0 -> PlayableItem.StreamFormat.Dash
        else -> PlayableItem.StreamFormat.Progressive
    }
    // Order matters here. A subscriber-available event must be tested before plain events, or it
    // would be classed as Event.
    val containerType = when {
        metadata.isEvent && metadata.isAvailableForSubscribers -> PlayableItem.ContainerType2.Exclusive
        metadata.isEvent -> PlayableItem.ContainerType2.Event
        else -> PlayableItem.ContainerType2.SVOD
    }

    val liveStream = metadata.isLiveWebcast

    // plays is always empty and streamCode always "video". chapterName comes only from the
    // argument.
    return TrackInfo(
        plays = "",
        chapterName = name,
        containerId = containerId,
        showTitle = venueName,
        artistUuid = artistUid,
        artistName = artist,
        audioQuality = audioQuality,
        streamCode = streamCode,
        albumName = albumName,
        recordingDate = recordingDate,
        playingDate = playingDate,
        venue = venue,
        venueCity = venueCity,
        venueState = venueState,
        playbackType = playbackType,
        playbackFormat = playbackFormat,
        containerType = containerType,
        liveWebcast = liveStream,
        venueTitle = mediaTitle
    )
}
