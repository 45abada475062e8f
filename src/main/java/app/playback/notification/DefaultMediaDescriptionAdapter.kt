package app.playback.notification

import android.app.PendingIntent
import android.graphics.Bitmap
import android.net.Uri
import cast.NotificationSpec
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager

/**
 * A [PlayerNotificationManager.MediaDescriptionAdapter] that returns media information and
 * asynchronously loads the artwork shown in the notification
 */
class DefaultMediaDescriptionAdapter(
    private val notificationConfigurator: NotificationSpec,
    private val notificationBitmapProvider: ArtworkBitmapProvider
) : PlayerNotificationManager.MediaDescriptionAdapter {

    override fun createCurrentContentIntent(player: Player): PendingIntent? {
        return notificationConfigurator.deleteIntent
    }

    /**
     * Falls back from displayTitle to title, then to an empty string, because the title must be non-null.
     */
    override fun getCurrentContentTitle(player: Player): CharSequence {
        return player.mediaMetadata.displayTitle ?: player.mediaMetadata.title ?: ""
    }

    /**
     * Falls back from artist to albumArtist. Returns null when both are null.
     */
    override fun getCurrentContentText(player: Player): CharSequence? {
        return player.mediaMetadata.artist ?: player.mediaMetadata.albumArtist
    }

    /**
     * A cached bitmap is returned at once. On a miss this returns null and starts a load that
     * reports through callback. No artwork Uri means no load at all.
     */
    override fun getCurrentLargeIcon(
        player: Player,
        callback: PlayerNotificationManager.BitmapCallback
    ): Bitmap? {
        val artworkUri = player.mediaMetadata.artworkUri ?: return null

        val bitmap = notificationBitmapProvider.getBitmap(artworkUri)
        if (bitmap == null) {
            loadArtworkFromNetwork(artworkUri, player, callback)
        }

        return bitmap
    }

    private fun loadArtworkFromNetwork(
        artworkUri: Uri,
        player: Player,
        callback: PlayerNotificationManager.BitmapCallback
    ) {
        notificationBitmapProvider.loadArtwork(artworkUri) { uri, bitmap ->
            // Ignore artwork that arrives after the current item has changed
            if (player.mediaMetadata.artworkUri != uri) return@loadArtwork
            // A failed load with a null bitmap never calls back, so the notification keeps no
            // artwork.
            if (bitmap != null) callback.onBitmap(bitmap)
        }
    }
}
