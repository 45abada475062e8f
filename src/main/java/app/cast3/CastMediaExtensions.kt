/*
 * Derives the Cast MediaInfo fields (content type, media type, stream type, content URL) and
 * whether custom data is sent, all from ExoPlayer MediaMetadata flags read through the
 * playback.media helpers; CastMediaItemConverter calls these while building queue items.
 */
package app.cast3

import app.playback7.PlaybackSource
import app.playback.media.getContainerType
import app.playback.media.isLiveAudio
import app.playback.media.isLiveWebcast
import app.playback.media.isTvChannel
import app.playback.media.getHasSony360
import android.net.Uri
import app.playback.media.isRadio
import app.playback.media.isVideo
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata as CastMediaMetadata

// ===== MediaMetadata Extensions =====

inline fun MediaMetadata.castContentType(): String = when {
    // Checked first, so a 360 item is sent as video/mp4 even when it is also video; a null flag
    // falls through to the next branch.
    getHasSony360() == true -> "video/mp4"
    isVideo() -> "application/x-mpegURL"
    else -> "audio/x-unknown"
}

inline fun MediaMetadata.castMediaType(): Int = if (isVideo()) {
    CastMediaMetadata.MEDIA_TYPE_MOVIE
} else {
    CastMediaMetadata.MEDIA_TYPE_MUSIC_TRACK
}

inline fun MediaMetadata.castStreamType(): Int =
    if (getContainerType() == PlaybackSource.RADIO || isTvChannel() || isLiveWebcast()) {
        MediaInfo.STREAM_TYPE_LIVE
    } else {
        MediaInfo.STREAM_TYPE_BUFFERED
    }

/**
 * && binds tighter than ||, so this is true for video, for live audio, or for any container other
 * than RADIO and EMPTY; a live-audio RADIO item still gets custom data.
 */
inline fun MediaMetadata.hasCastCustomData(): Boolean = isVideo() || isLiveAudio() ||
        getContainerType() != PlaybackSource.RADIO && getContainerType() != PlaybackSource.EMPTY

/**
 * Only radio, video and live audio items send a URL; for the rest the caller leaves the content
 * URL unset.
 */
inline fun MediaMetadata.castContentUrl(mediaUri: Uri?): String? =
    if (isRadio() || isVideo() || isLiveAudio()) "$mediaUri" else null
