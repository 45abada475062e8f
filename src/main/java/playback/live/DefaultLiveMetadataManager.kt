package playback.live

import app.playback.core2.CompositePlaybackListener
import com.google.android.exoplayer2.MediaItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import kotlinx.coroutines.Dispatchers
import player.queue.DefaultQueueManager
import kotlin.coroutines.CoroutineContext

/** A general [LiveMetadataManager] implementation, capable of calling any [LiveMetadataProvider]. */
class DefaultLiveMetadataManager(
    private val compositePlaybackListener: CompositePlaybackListener,
    private val liveMetadataProvider: LiveMetadataProvider,
    private val defaultQueueManager: DefaultQueueManager,
) : LiveMetadataManager, CoroutineScope {

    /** Job for all coroutines, can be cancelled to cancel all coroutines */
    private var job = SupervisorJob()

    /**
     * This is read on each use, so coroutines launched after release join the replacement job.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + job

    private var currentMediaItem: MediaItem? = null

    private suspend fun updateMetadata(mediaItem: MediaItem?) = withContext(Dispatchers.Main) {
        // Equal items are skipped, so the queue and listeners change only when the item really
        // does.
        if (mediaItem == currentMediaItem) {
            return@withContext
        }

        currentMediaItem = mediaItem

        // Set the current live metadata as the current queue.
        mediaItem?.let { defaultQueueManager.setSingleItem(it) }

        compositePlaybackListener.onLiveItemChanged(mediaItem)
    }

    // Fetches the current live item from the provider and applies it
    override fun requestUpdate() {
        launch(Dispatchers.IO) {
            val mediaItem = try {
                liveMetadataProvider.fetchCurrentMediaItem(liveMetadataManager = this@DefaultLiveMetadataManager)
            } catch (e: Exception) {
                Logger.Log2.error(e, "Failed to provide current radio metadata")
                return@launch
            }

            updateMetadata(mediaItem)
        }
    }

    override fun release() {
        compositePlaybackListener.onLiveItemChanged(null) // Clear the live item from the listeners

        currentMediaItem = null
        liveMetadataProvider.release()

        job.cancel() // Cancel any coroutines running in CoroutineScope(job)
        // A fresh job lets requestUpdate launch again after release, since a cancelled parent
        // would run nothing.
        job = SupervisorJob()
    }
}
