/*
 * Routes playback commands and queue edits to whichever player the transfer manager currently
 * holds, keeps the queue manager's list in step with that player, and reports queue changes to the
 * composite listener. Most commands pass a lambda to runOnSession, where the player is the
 * receiver. Calls qualified with this@DefaultPlaybackManager re-enter this manager instead. State
 * getters read session and return fixed defaults when no player is current. init registers both
 * listeners on the local and cast players, and release removes the same ones, so release is meant
 * to follow init.
 */
package app.playback.core2

import app.audiofocus.VolumeController
import app.playback.core.PlayerControl
import app.playback.core.PlayerListener
import app.preparer.MediaItemPreparer
import cast.client.CastPlayer
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.analytics.AnalyticsCollector
import logging.Logger
import playback.PlaybackTransferManager
import playback.client.PlaybackServiceConnector
import playback.util.LifecycleManager
import playback.util.uuid
import player.queue.QueueStateStore
import player.queue.DefaultQueueManager
import player.queue.QueueAwarePlayer
import player.queue.QueueInfo
import com.google.android.exoplayer2.util.Util

class DefaultPlaybackManager(
    private val localPlayer: PlaybackServiceConnector,
    private val castPlayer: CastPlayer,
    private val queueManager: DefaultQueueManager,
    private val mediaItemPreparer: MediaItemPreparer,
    private val transferManager: PlaybackTransferManager,
    private val compositeListener: CompositePlaybackListener,
    private val lifecycleManager: LifecycleManager,
) : PlayerControl, QueueStateStore, VolumeController {

    /**
     * Wraps the composite listener together with this manager; it is registered on both players
     * next to the composite listener itself.
     */
    private val playerListener =
      QueueAwareListener(compositeListener, this)

    /**
     * Inside action the player is the innermost receiver, so bare calls such as play() or
     * seekTo(...) reach the player, not the overrides below.
     */
    private fun runOnSession(action: QueueAwarePlayer.() -> Unit) {
        transferManager.withPlayer(action)
    }

    /**
     * May be null; each getter below supplies its own default in that case.
     */
    private val session: QueueAwarePlayer?
        get() = transferManager.currentPlayer

    override fun init() {
        lifecycleManager.init()
        // Both listeners go on both players, and the null-safe calls skip a player whose service
        // or player object does not exist at this moment.
        runOnSession {
            localPlayer.playbackService?.addListener(compositeListener)
            castPlayer.player?.addListener(compositeListener)
            localPlayer.playbackService?.addListener(playerListener)
            castPlayer.player?.addListener(playerListener)
        }
    }

    /**
     * Mirrors init, but without runOnSession, and stops the lifecycle manager only after the
     * listeners are removed.
     */
    override fun release() {
        localPlayer.playbackService?.removeListener(compositeListener)
        castPlayer.player?.removeListener(compositeListener)
        localPlayer.playbackService?.removeListener(playerListener)
        castPlayer.player?.removeListener(playerListener)
        lifecycleManager.stop()
    }

    override fun play() {
        runOnSession { play() }
    }

    override fun pause2() {
        // Goes through this manager's pause, which opens its own runOnSession, so the session call
        // is nested.
        runOnSession { this@DefaultPlaybackManager.pause() }
    }

    override fun pause() {
        runOnSession { pause() }
    }

    override fun resume() {
        // Same route as pause2: the manager's play starts a nested runOnSession.
        runOnSession { this@DefaultPlaybackManager.play() }
    }

    override fun reset() {
        runOnSession { seekToDefaultPosition() }
    }

    fun refresh() {
        runOnSession { prepare() }
    }

    override fun seekTo(positionMs: Long) {
        runOnSession { seekTo(positionMs) }
    }

    override fun seekBy(positionMs: Long) {
        runOnSession {
            // An unknown duration leaves the target position unbounded above.
            val duration = this@DefaultPlaybackManager.duration.takeIf { it != C.TIME_UNSET } ?: Long.MAX_VALUE
            // For example, with position 5000 a seekBy of -8000 gives -3000, clamped to 0; with
            // duration 60000 and position 58000, a seekBy of 10000 gives 68000, clamped to 60000.
            val newPosition = Util.constrainValue(this@DefaultPlaybackManager.currentPosition + positionMs, 0L, duration)
            // The manager's seekTo, so the seek goes through a nested runOnSession.
            this@DefaultPlaybackManager.seekTo(newPosition)
        }
    }

    override fun seekToNext() {
        // After the jump the player is prepared and started, so skipping also starts playback when
        // it was paused.
        runOnSession {
            seekToNext()
            prepare()
            play()
        }
    }

    override fun seekToPrevious() {
        runOnSession {
            seekToPrevious()
            prepare()
            play()
        }
    }

    override fun seekToMediaItem(index: Int) {
        runOnSession {
            val items = this@DefaultPlaybackManager.queue
            val size = items.size
            // For example, with 3 items, index 3 or -1 is logged and ignored.
            if (index < 0 || index >= size || items.isEmpty()) {
                Logger.Log2.tag("Playback2Tag").log("Seek To Item. Requested invalid index $index, items size: $size")
                return@runOnSession
            }
            // Starts the chosen item from its beginning.
            seekTo(index, 0)
        }
    }

    override fun moveMediaItem(currentIndex: Int, newIndex: Int) {
        // The queue manager is changed before the player, and listeners get a fresh copy only
        // after both hold the new order.
        runOnSession {
            val queue = queueManager.getItemsCopy()
            if (newIndex >= queue.size || newIndex < 0) return@runOnSession
            queueManager.moveItem(currentIndex, newIndex)
            moveMediaItem(currentIndex, newIndex)
            compositeListener.onQueueUpdated(queueManager.getItemsCopy())
        }
    }

    override fun setMediaItem(mediaItem: MediaItem, index: Int, positionMs: Long) {
        setMediaItems(listOf(mediaItem), index, positionMs)
    }

    override fun setMediaItems(items: List<MediaItem>, index: Int, positionMs: Long) {
        // Items pass through the preparer before reaching the player. The queue manager is not
        // changed here and no queue update is sent.
        runOnSession { setMediaItems(mediaItemPreparer.prepareAll(items.toMutableList()), index, positionMs) }
    }

    override fun addMediaItems(index: Int, items: List<MediaItem>) {
        // The same prepared list goes to the queue manager and to the player at the same index, so
        // their positions stay aligned.
        runOnSession {
            val prepared = mediaItemPreparer.prepareAll(items.toMutableList())
            queueManager.addItems(index, prepared)
            addMediaItems(index, prepared)
            compositeListener.onQueueUpdated(queueManager.getItemsCopy())
        }
    }

    override fun replaceMediaItem(index: Int, mediaItem: MediaItem) {
        // Two separate steps, so listeners receive two queue updates. If index is outside the
        // player's item count, the removal is skipped but the insertion still runs.
        removeMediaItem(index)
        addMediaItems(index, listOf(mediaItem))
    }

    override fun setVolume(volume: Float) {
        runOnSession { setVolume(volume) }
    }

    override fun setRepeatMode(mode: Int) {
        runOnSession { repeatMode = mode }
    }

    override fun prepare() {
        runOnSession {
            // An empty queue is left unprepared.
            if (this@DefaultPlaybackManager.queue.isEmpty()) return@runOnSession
            prepare()
        }
    }

    override fun stop() {
        runOnSession {
            // Listeners see the empty queue before the player is stopped. The player stays usable
            // (the video player plays on it next); the service releases it when it is destroyed.
            queueManager.clear()
            compositeListener.onQueueUpdated(emptyList())
            stop()
        }
    }

    override fun attachPlayerView(view: PlayerView) {
        transferManager.detachPlayerView(view)
    }

    override fun attachControlView(view: PlayerControlView) {
        transferManager.detachControlView(view)
    }

    override fun detachPlayerView(view: PlayerView) {
        runOnSession { transferManager.attachPlayerView(view) }
    }

    override fun detachControlView(view: PlayerControlView) {
        runOnSession { transferManager.attachControlView(view) }
    }

    override fun reloadCurrentItem(playWhenReady: Boolean) {
        // The player's own index and position are captured after pausing, and the player's current
        // items are set again at that spot without going back through the preparer. Playback
        // restarts only when playWhenReady is true.
        runOnSession {
            if (this@DefaultPlaybackManager.queue.isEmpty()) return@runOnSession
            pause()
            val index = currentMediaItemIndex
            val position = currentPosition
            setMediaItems(this@DefaultPlaybackManager.queue, index, position)
            if (playWhenReady) {
                play()
            }
        }
    }

    override fun clearMediaItems() {
        runOnSession { clearMediaItems() }
    }

    override fun setShuffleModeEnabled(enabled: Boolean) {
        runOnSession { setShuffleModeEnabled(enabled) }
    }

    override fun removeMediaItem(index: Int) {
        runOnSession {
            // Bounds come from the player's item count. The player is changed first, then the
            // queue manager, then listeners get the new copy.
            if (index >= mediaItemCount || index < 0) return@runOnSession
            removeMediaItem(index)
            queueManager.removeItem(index)
            compositeListener.onQueueUpdated(queueManager.getItemsCopy())
        }
    }

    override fun applyQueueInfo(queueInfo: QueueInfo) {
        runOnSession {
            // Exposed items are prepared and indexed by mediaId. With duplicate ids, the map keeps
            // the last item for that id.
            val mediaItems = mediaItemPreparer.prepareAll(queueInfo.exposedItems.toMutableList())
            val mediaItemsMap =
              mediaItems.associateByTo(HashMap(mediaItems.size, 0.75f)) {
                  it.mediaId
              }

            // Rebuilds the original order from prepared items, dropping ids that have no exposed
            // counterpart.
            val shuffledMediaItems = queueInfo.originalItems.mapNotNull {
                mediaItemsMap[it.mediaId]
            }

            // For example, 3 exposed items and originals that match only 2 ids give 3 vs 2, and
            // nothing is restored.
            if (mediaItems.size != shuffledMediaItems.size) {
                Logger.Log2.tag("Playback2Tag")
                  .log("Queue sizes mismatch (${mediaItems.size} / ${shuffledMediaItems.size})")
                return@runOnSession
            }

            if (mediaItems.isEmpty() || queueInfo.startIndex !in mediaItems.indices) {
                Logger.Log2.tag("Playback2Tag")
                  .log("Restore Queue. Requested invalid index: $queueInfo")
                return@runOnSession
            }

            // The player gets the exposed order. The queue manager gets the same QueueInfo with
            // its first two fields replaced by the prepared exposed and reordered lists.
            setMediaItems(mediaItems, queueInfo.startIndex, queueInfo.position)
            prepare()
            repeatMode = queueInfo.repeatMode

            val synchronizedQueueInfo = queueInfo.copy(
                mediaItems,
                shuffledMediaItems,
            )
            queueManager.restoreQueueInfo(synchronizedQueueInfo)
            // Listeners are told about the start item and shuffle state directly, since the player
            // was loaded rather than transitioning on its own.
            compositeListener.onMediaItemChanged(
                mediaItems[queueInfo.startIndex],
                Player.MEDIA_ITEM_TRANSITION_REASON_AUTO,
            )
            compositeListener.onEnabledChanged(queueInfo.shuffleModeEnabled)
        }
    }

    override val isPlaying2: Boolean
        get() = session?.playWhenReady ?: false

    override val isPlaying: Boolean
        get() = session?.isPlaying ?: false

    override val isPrepared: Boolean
        get() = transferManager.isCastActive()

    override val isReady: Boolean
        get() = session?.playbackState == Player.STATE_READY

    override val isEnded: Boolean
        get() = if (isPrepared) castPlayer.isEnded() else session?.playbackState == Player.STATE_ENDED

    override val isLoading: Boolean
        get() = session?.isLoading ?: false

    override val isReleased: Boolean
        get() = session?.playerError != null

    override val playbackError: PlaybackException?
        get() = session?.playerError

    override val isMuted: Boolean
        get() = session?.playWhenReady ?: false

    override val queueInfo: QueueInfo?
        get() = session?.createQueueInfo()

    override val isShuffleModeEnabled: Boolean
        get() = session?.shuffleModeEnabled ?: false

    override val repeatMode: Int
        get() = session?.repeatMode ?: 0

    override val playWhenReady: Boolean
        get() = session.let { it == null || it.playbackState == Player.STATE_BUFFERING }

    override fun hasNext(): Boolean {
        return session?.hasNextMediaItem() ?: false
    }

    override fun hasPrevious(): Boolean {
        return session?.hasPreviousMediaItem() ?: false
    }

    override val playbackState: Int
        get() = session?.currentMediaItemIndex ?: 0

    override val currentFormat: Format
        get() {
            // Format of the first track in the first track group, or a blank Format when there is
            // no session or no groups.
            return session
              ?.let { session ->
                  session
                    .currentTracks
                    ?.groups
                    ?.firstOrNull()
                    ?.let { trackGroup ->
                        trackGroup.mediaTrackGroup.getFormat(0)
                    }
              }
              ?: Format.Builder().build()
        }

    override val playbackParameters: MediaMetadata
        get() = currentMediaItem.mediaMetadata

    override val bufferedPosition: Long
        get() = session?.bufferedPosition ?: -1L

    override val currentPosition: Long
        get() = session?.currentPosition ?: C.POSITION_UNSET.toLong()

    override val duration: Long
        get() = session?.duration ?: 0L

    override val mediaItemCount: Int
        get() = session?.mediaItemCount ?: 0

    override val currentMediaItem: MediaItem
        get() = session?.currentMediaItem ?: MediaItem.EMPTY

    override val currentMediaItemIndex: Int
        get() {
            // Looks up the current item's uuid in the queue manager rather than asking the player,
            // so the result follows the queue manager's order.
            val videoId = currentMediaItem.uuid
            return queueManager.indexOfItemById(videoId)
        }

    override val volume: Float
        get() = session?.volume ?: 0f

    override val queue: List<MediaItem>
        get() {
            // Built from the player on every read, one getMediaItemAt per item.
            val session = session ?: return emptyList()
            return (0 until session.mediaItemCount).map { session.getMediaItemAt(it) }
        }

    override fun addListener(listener: PlayerListener) {
        // Goes on the composite listener, which init registered on both players.
        compositeListener.addListener(listener)
    }

    override fun runOnPlayer(action: (AnalyticsCollector) -> Unit) {
        // Uses the local player even when cast is the active session.
        transferManager.withLocalPlayer {
            // The action runs only when the local player's active player is an ExoPlayer. Otherwise it is
            // skipped without notice.
            val playbackPlayer = it.wrappedPlayer as? ExoPlayer
            if (playbackPlayer == null) {
                return@withLocalPlayer
            }

            action(playbackPlayer.analyticsCollector)
        }
    }

    override fun removeListener(listener: PlayerListener) {
        compositeListener.removeListener(listener)
    }
}
