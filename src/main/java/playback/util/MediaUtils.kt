/*
 * Extension helpers for ExoPlayer items and URIs. They convert metadata to the compat form used by
 * media sessions, store and read a uuid in metadata extras, mark a URI as an HLS master playlist
 * with a query parameter, and start PlaybackService in the foreground on Android 12 and later.
 */
package playback.util

import android.app.ForegroundServiceStartNotAllowedException
import android.app.Notification
import android.content.pm.ServiceInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import timber.log.Timber
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import androidx.annotation.RequiresApi
import net.bravatec.playback2.session.PlaybackService

private const val HLS_MASTER_PARAM = "jqp2"
private const val UUID_KEY = "uuid"

/**
 * Missing text fields become empty strings. Duration is -1 only when there are no extras at all,
 * since Bundle.getLong returns 0 for an absent key.
 */
fun MediaMetadata.toMediaMetadata(): MediaMetadataCompat {
    return MediaMetadataCompat.Builder()
        .putString(android.media.MediaMetadata.METADATA_KEY_TITLE, title?.toString() ?: "")
        .putString(
            android.media.MediaMetadata.METADATA_KEY_DISPLAY_TITLE,
            displayTitle?.toString() ?: "",
        )
        .putString(
            android.media.MediaMetadata.METADATA_KEY_DISPLAY_DESCRIPTION,
            description?.toString() ?: "",
        )
        .putString(
            android.media.MediaMetadata.METADATA_KEY_DISPLAY_SUBTITLE,
            subtitle?.toString() ?: "",
        )
        .putString(android.media.MediaMetadata.METADATA_KEY_ARTIST, artist?.toString() ?: "")
        .putString(android.media.MediaMetadata.METADATA_KEY_ALBUM, albumTitle?.toString() ?: "")
        .putString(
            android.media.MediaMetadata.METADATA_KEY_ART_URI,
            artworkUri?.toString() ?: "",
        ).putLong(
            android.media.MediaMetadata.METADATA_KEY_DURATION,
            extras?.getLong(android.media.MediaMetadata.METADATA_KEY_DURATION) ?: -1L,
        )
        .build()
}

fun MediaItem.getUuid(): String {
    // Returns an empty string when either the extras or the uuid entry is absent.
    return mediaMetadata.extras?.getString(UUID_KEY) ?: ""
}

fun Uri.isHlsMasterPlaylist(): Boolean {
    // Only the parameter's presence counts, not its value.
    return getQueryParameter(HLS_MASTER_PARAM) != null
}

fun Uri.addHlsMasterParam(): Uri {
    // For example, playlist.m3u8 becomes playlist.m3u8?jqp2=1, which isHlsMasterPlaylist then
    // reports true for.
    return buildUpon().appendQueryParameter(HLS_MASTER_PARAM, "1").build()
}

@RequiresApi(Build.VERSION_CODES.S)
fun PlaybackService.startForegroundCompat(
    notificationId: Int,
    foregroundNotification: Notification,
) {
    try {
        startForeground(
            notificationId,
            foregroundNotification,
            ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK,
        )
    } catch (e: ForegroundServiceStartNotAllowedException) {
        Timber.tag("Playback2Tag").e(e, "Unable to start foreground")
    }
}

fun MediaItem.withUuid(uuid: String): MediaItem {
    // The uuid goes into the existing extras bundle when there is one, otherwise into a new one,
    // and the rebuilt metadata replaces the item's metadata.
    val extras = mediaMetadata.extras ?: Bundle()
    extras.putString(UUID_KEY, uuid)
    val metadata = mediaMetadata.buildUpon().setExtras(extras).build()
    return buildUpon()
        .setMediaMetadata(metadata)
        .build()
}
