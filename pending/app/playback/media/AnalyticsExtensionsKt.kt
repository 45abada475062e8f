package app.playback.media

import app.audio.quality.AudioQuality
import app.playback.model.PlayableItem
import app.playback7.PlaybackSource
import app.playback7.ReleaseContainer
import app.playback8.TrackInfo
import app.util2.CastQuality
import app.util2.DateUtils
import app.util2.capitalize
import app.util2.removeQuotes
import com.google.android.exoplayer2.o0_2
import com.google.android.exoplayer2.t0_2

// Raw, ALAC and FLAC audio count as HiFi, everything else as low quality
private inline fun o0_2.audioQuality(): CastQuality.CastQualityType {
    return when (o) {
        "audio/raw", "audio/alac", "audio/flac" -> CastQuality.CastQualityType.HIFI
        else -> CastQuality.CastQualityType.LOW
    }
}


/**
 * There is no else branch, so every AudioQuality value must be listed here and in mediaQuality. A
 * new value fails compilation until it is mapped.
 */
fun AudioQuality.audioQuality() = when(this) {
    AudioQuality.REGULAR -> CastQuality.CastQualityType.LOW
    AudioQuality.HIFI -> CastQuality.CastQualityType.HIFI
    AudioQuality.MQA -> CastQuality.CastQualityType.MQA
    AudioQuality.SONY360 -> CastQuality.CastQualityType.SONY360
}

fun AudioQuality.mediaQuality() = when(this) {
    AudioQuality.REGULAR -> PlayableItem.AudioQuality.Lossy
    AudioQuality.HIFI -> PlayableItem.AudioQuality.Lossless
    AudioQuality.MQA -> PlayableItem.AudioQuality.Mqa
    AudioQuality.SONY360 -> PlayableItem.AudioQuality.Sony360
}


/**
 * There is no else branch, so a new BusinessModel value must be mapped here before this compiles.
 */
fun ReleaseContainer.BusinessModel.toPlaybackTrackerModel(): PlayableItem.AccessTier {
    return when (this) {
        ReleaseContainer.BusinessModel.Subscription -> PlayableItem.AccessTier.Subscription
        ReleaseContainer.BusinessModel.Purchased -> PlayableItem.AccessTier.Purchased
        ReleaseContainer.BusinessModel.Free -> PlayableItem.AccessTier.Free
    }
}

/**
 * Sources not listed map to Unknown rather than failing.
 */
private fun PlaybackSource.toSubtype(): PlayableItem.ContainerType2 {
    return when(this) {
        PlaybackSource.RADIO -> PlayableItem.ContainerType2.Radio
        PlaybackSource.PLAYLIST -> PlayableItem.ContainerType2.Playlist
        PlaybackSource.ALBUM -> PlayableItem.ContainerType2.Album
        PlaybackSource.SHOW -> PlayableItem.ContainerType2.Show
        PlaybackSource.TRACK -> PlayableItem.ContainerType2.Single
        PlaybackSource.LIVE_AUDIO -> PlayableItem.ContainerType2.Livestream
        else -> PlayableItem.ContainerType2.Unknown
    }
}

/**
 * True only for raw, ALAC or FLAC, as matched in audioQuality.
 */
fun o0_2.isHiFi() : Boolean = audioQuality() == CastQuality.CastQualityType.HIFI

fun t0_2.toPlaybackEvent(playbackId: String, mediaQuality: PlayableItem.AudioQuality): TrackInfo {
    // Radio ids have their quotes removed and are capitalized
    val trackId = if (isRadio) "$e".removeQuotes().capitalize() else "$e"
    return TrackInfo(
        id = playbackId,
        name = d?.toString() ?: "",
        albumId = getContainerId(),
        albumTitle = getShowName(),
        artistId = getArtistId(),
        trackId = trackId,
        format = mediaQuality,
        connectivity = if (isOffline) "offline" else "online",
        mode = "none",
        dateReleased = DateUtils.formatMonthDayYear(getDateCreated()),
        dateRecorded = DateUtils.formatMonthDayYear(getPerformanceDate()),
        venueName = getVenueName().orEmpty(),
        venueCity = getVenueCity().orEmpty(),
        venueState = getVenueState().orEmpty(),
        accessTier = getBusinessModel().toPlaybackTrackerModel(),
        streamFormat = if (isHls) PlayableItem.StreamFormat.Hls else PlayableItem.StreamFormat.Progressive,
        streamSubtype = getContainerType().toSubtype(),
        null,
        durationS = duration,
        name2 = path,
        addedVia = addedVia
    )
}
