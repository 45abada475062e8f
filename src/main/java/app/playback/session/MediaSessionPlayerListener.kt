/*
 * Reacts to player events by refreshing the media notification and copying metadata into the
 * legacy session bridge. Item transitions, queue resets, custom data and non-null live item
 * changes each invalidate the notification. Transitions and live item changes also push the item's
 * converted metadata. A live item change then publishes a fixed playing state, after the metadata.
 */
package app.playback.session

import android.support.v4.media.session.PlaybackStateCompat
import app.playback.core.PlayerListener
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import org.json.JSONObject
import playback.util.toMediaMetadata
import session.LegacySessionBridge

class MediaSessionPlayerListener(
    private val playerNotificationManager: PlayerNotificationManager,
    private val manualMediaSessionManager: LegacySessionBridge
) : PlayerListener {

    /**
     * Builds a fixed state: playing at position 0, speed 1, active queue item 0 and action mask 1.
     * It does not read the player, so it never shows the real position.
     */
    private fun buildPlaybackState(): PlaybackStateCompat {
        return PlaybackStateCompat.Builder()
            .setActiveQueueItemId(0L)
            .setState(PlaybackStateCompat.STATE_PLAYING, 0L, 1f)
            .setActions(1L)
            .build()
    }

    override fun onMediaItemTransition(mediaItem: MediaItem, reason: Int) {
        super.onMediaItemTransition(mediaItem, reason)
        playerNotificationManager.invalidate()
        manualMediaSessionManager.setMetadata(mediaItem.mediaMetadata.toMediaMetadata())
    }

    override fun onQueueReset(queue: List<MediaItem>) {
        super.onQueueReset(queue)
        playerNotificationManager.invalidate()
    }

    override fun onCustomDataReceived(customData: JSONObject?) {
        super.onCustomDataReceived(customData)
        playerNotificationManager.invalidate()
    }

    override fun onLiveMediaItemChanged(liveMediaItem: MediaItem?) {
        super.onLiveMediaItemChanged(liveMediaItem)
        // A null live item changes nothing here, so the notification and session keep their
        // previous content.
        if (liveMediaItem == null) return

        playerNotificationManager.invalidate()
        val metadata = liveMediaItem.mediaMetadata.toMediaMetadata()
        manualMediaSessionManager.setMetadata(metadata)
        manualMediaSessionManager.setPlaybackState(buildPlaybackState())
    }
}
