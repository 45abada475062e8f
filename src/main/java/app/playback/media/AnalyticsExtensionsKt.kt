package app.playback.media

import app.audio.quality.AudioQuality
import app.playback.model.PlayableItem
import app.playback7.PlaybackSource
import app.playback7.ReleaseContainer
import app.playback8.TrackInfo
import app.util2.QueryKeys.CastQualityType
import app.util2.DateUtils
import app.util2.capitalized
import app.util2.withoutQuotes
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaMetadata

// Raw, ALAC and FLAC audio count as HiFi, everything else as low quality
private inline fun Format.audioQuality(): CastQualityType {
    return when (sampleMimeType) {
        "audio/raw", "audio/alac", "audio/flac" -> CastQualityType.HIFI
        else -> CastQualityType.LOW
    }
}


/**
 * There is no else branch, so every AudioQuality value must be listed here and in mediaQuality. A
 * new value fails compilation until it is mapped.
 */
fun AudioQuality.audioQuality() = when(this) {
    AudioQuality.REGULAR -> CastQualityType.LOW
    AudioQuality.HIFI -> CastQualityType.HIFI
    AudioQuality.MQA -> CastQualityType.MQA
    AudioQuality.SONY360 -> CastQualityType.SONY360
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
fun Format.isHiFi() : Boolean = audioQuality() == CastQualityType.HIFI

fun MediaMetadata.toPlaybackEvent(playbackId: String, mediaQuality: PlayableItem.AudioQuality): TrackInfo {
    // Radio ids have their quotes removed and are capitalized
    val trackId = if (isRadio()) "$artist".withoutQuotes.capitalized else "$artist"
    return TrackInfo(
        playbackId,
        title?.toString() ?: "",
        getContainerId(),
        getShowName(),
        getArtistId(),
        trackId,
        mediaQuality,
        if (isOffline()) "offline" else "online",
        "none",
        DateUtils.formatMonthDayYear(getDateCreated()),
        DateUtils.formatMonthDayYear(getPerformanceDate()),
        getVenueName().orEmpty(),
        getVenueCity().orEmpty(),
        getVenueState().orEmpty(),
        getBusinessModel().toPlaybackTrackerModel(),
        if (isHls()) PlayableItem.StreamFormat.Hls else PlayableItem.StreamFormat.Progressive,
        getContainerType().toSubtype(),
        null,
        getDuration(),
        getPath(),
        getAddedVia()
    )
}
