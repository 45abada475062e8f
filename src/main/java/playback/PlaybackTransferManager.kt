/*
 * Moves playback between a local player bound through a service and a cast player, driven by cast
 * session events and network reconnection. Each transfer rebuilds the queue from the queue
 * manager, loads it into the target at the old player's index and position, then notifies transfer
 * listeners and rebinds the registered views, which are held through weak references.
 * currentPlayer is worked out on each read from whether the cast client is active. withPlayer
 * queues actions until the local service binds, and onReady then runs them once. A
 * RemoteMediaClient callback forwards cast status to listeners and resumes the player when the
 * receiver reports that it is playing.
 */
package playback

import app.cast.CastController
import app.cast.CastSessionListener
import cast.client.CastPlayer
import app.playback.cast.CastMediaStatusHolder
import app.playback.core2.CompositePlaybackListener
import app.preparer.MediaItemPreparer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import player.queue.DefaultQueueManager
import player.queue.QueueAwarePlayer
import playback.cast.CastQueuePlayer
import playback.client.PlaybackServiceConnector
import playback.util.NetworkStatusProvider
import timber.log.Timber
import java.lang.ref.WeakReference
import com.google.android.exoplayer2.ext.cast.CastPlayer as ExoCastPlayer

class PlaybackTransferManager(
    private val localPlayerClient: PlaybackServiceConnector,
    private val castPlayerClient: CastPlayer,
    private val mediaItemPreparer: MediaItemPreparer,
    private val defaultQueueManager: DefaultQueueManager,
    private val compositePlaybackListener: CompositePlaybackListener,
    private val castMediaStatusTracker: CastMediaStatusHolder,
    private val networkStatusProvider: NetworkStatusProvider,
    castSessionManager: CastController
) : CastSessionListener {

    /**
     * Actions waiting for the local service to bind; onReady runs them and then clears the list.
     */
    private val transferCallbacks: MutableList<(QueueAwarePlayer) -> Unit> = ArrayList()
    private val transferListeners: MutableSet<TransferListener> = mutableSetOf()

    private val playerViews: ArrayList<WeakReference<PlayerView>> = ArrayList()
    private val controlViews: ArrayList<WeakReference<PlayerControlView>> = ArrayList()
    /**
     * Null until the first transfer, so the first transfer in either direction passes the repeat
     * check in transferPlayback.
     */
    private var lastIsCasting: Boolean? = null

    init {
        castSessionManager.addListener(this)
        // Runs every queued action against whichever player is current, then empties the list, so
        // each action runs at most once; if no player is current, the actions are dropped.
        localPlayerClient.onReady = {
            currentPlayer?.let {
                transferCallbacks.forEach { transferCallback -> transferCallback.invoke(it) }
            }
            transferCallbacks.clear()
        }
    }

    private fun transferPlayback(currentPlayer: QueueAwarePlayer?, targetPlayer: QueueAwarePlayer?) {
        // Skips the transfer when either side is missing or when both are the same object.
        if (currentPlayer == null || targetPlayer == null || currentPlayer == targetPlayer) return
        val isCasting = targetPlayer is CastQueuePlayer

        // Stops a transfer in the same direction from running twice, for example a second
        // onCastSessionReady while casting is already on.
        if (isCasting == lastIsCasting) return
        currentPlayer.stop()
        // The queue comes from the queue manager's copy, not from the old player.
        val mediaItems = mediaItemPreparer.prepareAll(defaultQueueManager.getItemsCopy())
        val hasMediaItems = mediaItems.isNotEmpty()
        if (hasMediaItems) {
            // The target starts at the old player's item index and position, which are read after
            // that player has been stopped.
            targetPlayer.loadPreparedQueue(mediaItems, currentPlayer.currentMediaItemIndex, currentPlayer.currentPosition)
        }
        lastIsCasting = isCasting
        // The sequence ends with pause, so the target is left prepared but not playing unless the
        // cast branch below starts it.
        if (hasMediaItems) {
            targetPlayer.stop()
            targetPlayer.prepare()
            targetPlayer.play()
            targetPlayer.pause()
        }
        // Only a cast target resumes on its own; after a transfer back to local, playback stays
        // paused.
        if (isCasting) {
            targetPlayer.play()
        }
        transferListeners.forEach {
            it.onCastingChanged(isCasting, targetPlayer)
        }

        // Cleared references are skipped here but stay in the lists.
        playerViews.forEach {
            it.get()?.player = targetPlayer
        }
        controlViews.forEach {
            it.get()?.player = targetPlayer
        }
    }

    fun addTransferListener(listener: TransferListener) {
        transferListeners.add(listener)
    }

    fun attachControlView(playerControlView: PlayerControlView) {
        // An index of -1 leaves the view without a player and untracked; a null currentPlayer
        // passes this check, so null is set on the view and the view is tracked.
        if (currentPlayer?.currentMediaItemIndex == -1) {
            Timber.tag("Playback2Tag").e(IllegalStateException(), "Can't attach player, currentMediaItemIndex is -1")
            return
        }
        playerControlView.player = currentPlayer
        controlViews.add(WeakReference(playerControlView))
    }

    override fun onCastSessionReady() {
        // Attaches the cast client and registers the status callback before playback moves from
        // the local service player to the cast player.
        castPlayerClient.attach()
        castPlayerClient.remoteMediaClient()?.registerCallback(castCallback)
        Timber.tag("Playback2Tag").d("Transferring playback to cast")
        transferPlayback(localPlayerClient.playbackService, castPlayerClient.player)
    }

    override fun onCastSessionStarting() {
        // Pauses local playback as soon as a cast session begins to start, before the transfer in
        // onCastSessionReady.
        localPlayerClient.playbackService?.pause()
    }

    fun attachPlayerView(playerView: PlayerView) {
        if (currentPlayer?.currentMediaItemIndex == -1) {
            Timber.tag("Playback2Tag").e(IllegalStateException(), "Can't attach player, currentMediaItemIndex is -1")
            return
        }
        playerView.player = currentPlayer
        playerViews.add(WeakReference(playerView))
    }

    fun detachControlView(playerControlView: PlayerControlView) {
        playerControlView.player = null
        // Removes only the first reference that points to this view.
        controlViews.firstOrNull { it.get() == playerControlView }?.let { controlViews.remove(it) }
    }

    fun detachPlayerView(playerView: PlayerView) {
        playerView.player = null
        playerViews.firstOrNull { it.get() == playerView }?.let { playerViews.remove(it) }
    }

    /**
     * Without a bound service, the action is queued and binding is requested, and onReady runs it
     * later. Otherwise a cast player whose session is gone while the network is up is first moved
     * back to local playback, and then the action runs on the current player.
     */
    fun withPlayer(action: (QueueAwarePlayer) -> Unit) {
        if (localPlayerClient.playbackService == null) {
            transferCallbacks.add(action)
            localPlayerClient.bind()
        } else {
            if (hasDeadCastPlayer()) {
                Timber.tag("Playback2Tag").w(IllegalStateException(), "Cast player died, transferring to local")
                onNetworkReconnected()
            }
            currentPlayer?.run(action)
        }
    }

    /**
     * Also called from withPlayer for a dead cast player: it pauses, detaches the cast client and
     * callback, transfers to the local service player and then releases the cast client.
     */
    override fun onNetworkReconnected() {
        currentPlayer?.pause()
        castPlayerClient.detach()
        castPlayerClient.remoteMediaClient()?.unregisterCallback(castCallback)
        Timber.tag("Playback2Tag").d("Transferring playback to local")
        transferPlayback(castPlayerClient.player, localPlayerClient.playbackService)
        castPlayerClient.release()
    }

    private fun hasDeadCastPlayer(): Boolean {
        // True only when the current player wraps an ExoPlayer CastPlayer with no cast session
        // while the network is available; a null current player gives false.
        val isDeadCastPlayer = currentPlayer?.let {
            val sessionError = it.wrappedPlayer
            sessionError != null && sessionError is ExoCastPlayer && !sessionError.isCastSessionAvailable() && networkStatusProvider.isNetworkAvailable()
        } ?: false
        return isDeadCastPlayer
    }

    fun withLocalPlayer(action: (QueueAwarePlayer) -> Unit) {
        // Unlike withPlayer, this neither binds nor queues; it only logs an error when the service
        // is not ready.
        localPlayerClient.playbackService?.let(action) ?: Timber.tag("Playback2Tag").e(IllegalStateException(), "Local player not ready")
    }

    private val castCallback = object : RemoteMediaClient.Callback() {

        // On each remote queue change, listeners receive the queue manager's items, not the remote
        // queue.
        override fun onQueueStatusUpdated() {
            super.onQueueStatusUpdated()
            compositePlaybackListener.onQueueUpdated(defaultQueueManager.items)
        }

        override fun onStatusUpdated() {
            super.onStatusUpdated()
            // Stores the latest status, which may be null, and passes its custom data to the
            // listeners.
            val mediaStatus = castPlayerClient.remoteMediaClient()?.mediaStatus
            castMediaStatusTracker.mediaStatus = mediaStatus
            compositePlaybackListener.onCustomData(mediaStatus?.customData)
            mediaStatus?.let { patchPlayerState(it) }
        }

        /**
         * Resumes the cast player when the receiver reports playing while the player itself does not.
         */
        private fun patchPlayerState(mediaStatus: MediaStatus) {
            // Does nothing once casting has ended, because currentPlayer would then be the local
            // player.
            if (!isCastActive()) return
            currentPlayer?.let { player ->
                if (!player.playWhenReady) {
                    val playerState = mediaStatus.playerState
                    if (playerState == MediaStatus.PLAYER_STATE_PLAYING) {
                        Timber.i("Patching cast player state")
                        player.play()
                    }
                }
            }
        }
    }

    /**
     * Recomputed on each read: the cast client's player while that client is active, otherwise the
     * bound service player, which is null before binding.
     */
    val currentPlayer: QueueAwarePlayer?
        get() = (if (!isCastActive()) localPlayerClient.playbackService else castPlayerClient.player)

    fun isCastActive(): Boolean {
        return castPlayerClient.isActive()
    }


    fun removeTransferListener(listener: TransferListener) {
        transferListeners.remove(listener)
    }

    /**
     * Called after each completed transfer with the new direction and the target player.
     */
    interface TransferListener {
        fun onCastingChanged(isCasting: Boolean, player: Player)
    }
}
