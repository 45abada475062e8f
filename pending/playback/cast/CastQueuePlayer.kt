package playback.cast

import android.content.Context
import logging.Logger
import app.playback.cast.CastItemSerializer
import app.playback.core2.CompositePlaybackListener
import com.google.android.exoplayer2.s0_2
import com.google.android.gms.cast.f_2
import com.google.android.gms.cast.h_2
import app.cast.media.k_2
import playback.util.getUuid
import player.queue.DefaultQueueManager
import player.queue.QueueAwarePlayer
import ub.s_2
import ub.y_2

private const val MEDIA_ITEM_TRANSITION_REASON_AUTO = 1

class CastQueuePlayer(
    private val appContext: Context,
    private val mediaItemConverter: y_2,
    private val customDataProvider: CastItemSerializer,
    private val castPlayer: s_2,
    defaultQueueManager: DefaultQueueManager,
    compositePlaybackListener: CompositePlaybackListener
) : QueueAwarePlayer(castPlayer, defaultQueueManager, compositePlaybackListener) {

    /**
     * Stays -1 until v() returns a usable index, so shouldKeepLastIndex is false until then.
     */
    private var lastReturnedIndex: Int = -1

    init {
        // Every queue change reloads the remote queue; release() clears this hook.
        defaultQueueManager.onQueueChanged = {
            reloadRemoteQueue()
        }
    }

    private val castSession: k_2?
        get() = he.c_2.k(appContext).i().d()?.D()

    private fun reloadRemoteQueue() {
        pause()
        play()
        playbackListener.onQueueUpdated(queueManager.exposedQueue)
        playbackListener.onEnabledChanged(queueManager.isShuffleEnabled)
        playbackListener.onMediaItemChanged(k1(v()), MEDIA_ITEM_TRANSITION_REASON_AUTO)
        // Announce the current item again once the remote request has completed.
        castSession?.d0()?.c {
            this@CastQueuePlayer.pause()
            this@CastQueuePlayer.play()
            playbackListener.onMediaItemChanged(k1(v()), MEDIA_ITEM_TRANSITION_REASON_AUTO)
        }
    }

    /**
     * Keeps the previous index when b3() is false, the fetched index is 0 and the previous index
     * is inside the queue; e.g. last 3, queue size 5, fetched 0 gives 3.
     */
    private fun shouldKeepLastIndex(fetchedIndex: Int): Boolean =
        !castPlayer.b3() &&
                fetchedIndex == 0 &&
                lastReturnedIndex in 1 until queueManager.originalQueueSize

    override fun applyQueue(mediaItems: List<s0_2>, startIndex: Int, startPositionMs: Long) {
        val mediaQueueItems = mediaItems.map { mediaItemConverter.a(it) }

        val builder = h_2.a_2()
            .d(mediaQueueItems)
            .g(2)
            .h(
                // player repeat mode (off, one, all) to the remote queue's repeat mode
                when (g0()) {
                    // The off mode keeps its number, one and all swap numbers, and any other mode
                    // throws.
                    0 -> 0
                    1 -> 2
                    2 -> 1
                    else -> throw IllegalArgumentException()
                }
            )
            .i(startIndex)

        // A start position is set only when positive; otherwise none is sent.
        if (startPositionMs > 0L) builder.j(startPositionMs)

        val queueData = builder.a()
        // first() throws on an empty list, so at least one item must be passed.
        val startItemData = customDataProvider.itemToJson(mediaItems.first(), Z1())

        val requestData = f_2.a_2()
            .l(queueData)
            .apply {
                if (startPositionMs > 0L) h(startPositionMs)
                if (startItemData != null) i(startItemData)
            }
            .a()

        // A failing remote load is only logged; the caller is not told.
        try {
            castSession?.E(requestData)
        } catch (e: Exception) {
            Logger.Log2.e(e)
        }
    }

    override fun applyQueueUpdate(currentItems: List<s0_2>, currentItem: s0_2, currentPositionMs: Long) {
        val queue = queueManager.originalQueue
        // Found by uuid in the original queue, so the index refers to that list, not to
        // currentItems.
        val itemIndex = queue.indexOfFirst { it.getUuid() == currentItem.getUuid() }
        applyQueue(queue, itemIndex, currentPositionMs)
        play()
    }

    override fun release() {
        super.release()
        // Drops the hook set in init, so later queue changes do not reach a released player.
        queueManager.onQueueChanged = null
    }

    /**
     * Counts the original queue, not the items the remote player holds.
     */
    override fun s0(): Int = queueManager.originalQueueSize

    override fun d1(mediaItemIndex: Int, positionMs: Long) {
        try {
            super.d1(mediaItemIndex, positionMs)
        } catch (e: ArrayIndexOutOfBoundsException) {
            val a = "requested index: $mediaItemIndex, "
            val b = "position: $positionMs, "
            val c = "items size: ${s0()}"

            Logger.Log2.d("Playback2Tag", "Failed to seek, $a$b$c")
        }
    }

    override fun D0() {
        pause()
        super.D0()
        play()
    }

    override fun l0() {
        pause()
        super.l0()
        play()
    }

    override fun h() = if (i2()) {
        // With no cast session, the seek goes to position 0.
        val position = castSession?.e() ?: 0L
        d1(v(), position)
    } else {
        super.h()
    }

    override fun f0(repeatMode: Int) {
        super.f0(repeatMode)

        castSession?.d0()
    }

    override fun h1(shuffleModeEnabled: Boolean) {
        super.h1(shuffleModeEnabled)

        castSession?.d0()
    }

    override fun getDuration(): Long = if (i2()) {
        castSession?.let { it.e() - it.f() } ?: super.getDuration()
    } else {
        super.getDuration()
    }

    override fun v(): Int {
        val fetchedIndex = super.v()
        return when {
            // if queue is empty, there is no current index
            queueManager.originalQueueSize == 0 -> -1
            // if requested index is not accessible
            fetchedIndex >= queueManager.originalQueueSize -> 0
            shouldKeepLastIndex(fetchedIndex) -> lastReturnedIndex
            else -> {
                // Only an index that is passed through is stored; the fallback results above leave
                // the stored index unchanged.
                lastReturnedIndex = fetchedIndex
                fetchedIndex
            }
        }
    }
}
