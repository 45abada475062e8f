/*
 * Turns a stream of player states into stored playbacks and listened ranges. Public calls filter
 * and pair states on the caller's thread and push them into a subject. The pipeline handles them
 * one at a time on the io scheduler, which is the only place the open playback, the open range and
 * the counter change. Each accepted state closes the open range, may end the playback on a track
 * change or container end, and opens a new range while playing.
 */
package app.playback.state

import android.os.SystemClock
import android.support.v4.media.session.PlaybackStateCompat
import app.playback.model.FinishPlaybackState
import app.playback.model.PlayableItem
import app.playback.model.PlaybackEndReason
import app.playback.model2.Playback
import app.playback.model2.Range as PlaybackRange
import core.TextProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import timber.log.Timber
import net.bravatec.playbacktracker.db.PlaybackDatabase
import java.util.Date
import kotlin.math.abs

class PlaybackTracker(private val userIdProvider: TextProvider, private val db: PlaybackDatabase?) {
    var listener: PlaybackListener? = null
    private var currentPlayback: Playback? = null
    /**
     * Open listened segment in seconds, opened by startPlayback and closed by accumulateRange.
     */
    private var currentRange: PlaybackRange? = null
    /**
     * Last accepted state, used for deduplication and as the earlier half of each enqueued pair.
     */
    private var previousMediaState: MediaPlaybackState? = null
    /**
     * Seconds summed over the closed ranges of the current playback, including ones too short to
     * store.
     */
    private var accumulatedDuration: Double = 0.0
    private val subject = PublishSubject.create<Any>()

    // Ranges shorter than this (in seconds) are not stored
    private var minRangeSeconds = 1.0
    /**
     * Subscribed during construction, so subject has to be initialized above it.
     */
    private var pipeline: Disposable? = createPipeline(subject)

    /**
     * Swaps in the new item only when the container ids match; otherwise returns the state
     * unchanged.
     */
    private fun replaceMedia(state: MediaPlaybackState, newMedia: PlayableItem): MediaPlaybackState {
        return if (newMedia.containerId == state.mediaInfo.containerId) MediaPlaybackState(state.compatState, newMedia) else state
    }

    // Livestreams get a synthetic playing state at position 0
    private fun buildPlaybackState(mediaInfo: PlayableItem): MediaPlaybackState? {
        // A blank container id gives null. The update time set here becomes
        // lastPositionUpdateTime, which accumulateRange later subtracts.
        return if (mediaInfo.containerId.isBlank()) return null else MediaPlaybackState(
            PlaybackStateCompat.Builder().setActions(0L)
                .setState(PlaybackStateCompat.STATE_PLAYING, 0L, 1.0f, SystemClock.elapsedRealtime())
                .build(), mediaInfo)
    }

    /**
     * An exception in dispatchEvent is logged and swallowed so later events still run. materialize
     * and filter pass only values on, so the main-thread subscriber never sees an error or
     * completion.
     */
    private fun createPipeline(publisher: Observable<Any>) = publisher.observeOn(Schedulers.io()).doOnNext { value ->
        try {
            dispatchEvent(value)
        } catch (throwable: Exception) {
            Timber.e(throwable, "PT: Failed to process enqueued object - handling error state")
        }
    }.doOnError { throwable ->
        Timber.e(throwable, "PT: Failed to process enqueued object - handling error state")
    }.materialize().filter { it.isOnNext }.dematerialize<Any>().observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
        logProcessed(it)
    }, { e -> Timber.e(e) })

    private fun dispatchEvent(it: Any?) {
        when (it) {
            is EnqueuedMediaPlaybackState -> processEnqueued(it)
            is PlayableItem -> processMediaInfoUpdate(it)
            is FinishPlaybackState -> processFinishState(it)
        }
    }

    private fun logProcessed(it: Any?) {
        Timber.d("PT: Succeeded to process ongoing enqueued player state action")
    }

    /**
     * Returns 0 and changes nothing when no range or playback is open. Otherwise the end is the
     * previous position plus the time between the two updates: position 10000 ms at time 5000 and
     * a next update at 8000 give an end of 13.0. With a start of 10.0, the 3.0 s meets
     * minRangeSeconds and is inserted. Shorter ranges still add to accumulatedDuration, and the
     * range is cleared even without a previous state.
     */
    private fun accumulateRange(previousPlaybackState: MediaPlaybackState?, currentPlaybackState: MediaPlaybackState): Double {
        val range = currentRange ?: return 0.0
        val playback = currentPlayback ?: return 0.0
        var duration = 0.0
        if (previousPlaybackState != null) {
            range.end = Math.max(0.0, (previousPlaybackState.compatState.position + (currentPlaybackState.compatState.lastPositionUpdateTime - previousPlaybackState.compatState.lastPositionUpdateTime)) / 1000.0)
            duration = abs(range.start - range.end)
            if (duration >= minRangeSeconds) {
                Timber.d("PT: finish range: [%s: %s], trackId %s, new trackId: %s, ", range.start, range.end, playback.trackId, currentPlaybackState.mediaInfo.containerId)
                db?.ratingDao()?.insert(range)
            }
        }
        accumulatedDuration += duration
        currentRange = null
        return duration
    }

    private fun trackIdOf(enqueuedMediaPlaybackState: EnqueuedMediaPlaybackState) = enqueuedMediaPlaybackState.currentState.mediaInfo.containerId

    /**
     * Closing the range first means the listener calls below already include it. A track change
     * takes precedence over a finish, and a playing state then opens a new range.
     */
    private fun processEnqueued(enqueuedMediaPlaybackState: EnqueuedMediaPlaybackState) {
        Timber.d("PT: PROCESS: %s", enqueuedMediaPlaybackState)
        accumulateRange(enqueuedMediaPlaybackState.previousState, enqueuedMediaPlaybackState.currentState)
        if (enqueuedMediaPlaybackState.isTrackChanged) {
            processTrackChange(enqueuedMediaPlaybackState)
        } else if (enqueuedMediaPlaybackState.isFinished) {
            notifyContainerEnd(enqueuedMediaPlaybackState)
        }
        if (enqueuedMediaPlaybackState.currentState.compatState.state == PlaybackStateCompat.STATE_PLAYING) {
            startPlayback(enqueuedMediaPlaybackState)
        }
    }

    /**
     * Leaves the playback and the accumulated seconds in place.
     */
    private fun notifyContainerEnd(mediaPlaybackState: EnqueuedMediaPlaybackState) {
        listener?.onPlaybackFinished(mediaPlaybackState.currentState.compatState, accumulatedDuration, mediaPlaybackState.currentState.mediaInfo, PlaybackEndReason.ContainerEnd)
    }

    /**
     * Ends and stores the open playback, notifies the listener unless isFinishedAtContainerEnd()
     * is true, then resets so the next playing state starts a new playback.
     */
    private fun processFinishState(state: FinishPlaybackState) {
        Timber.d("PT: processFinishPlaybackState")
        accumulateRange(state.previousMediaPlaybackState, state.mediaPlaybackState)
        currentPlayback?.apply {
            endedAt = Date()
            db?.playbackDao()?.update(this)
            Timber.d("PT: finish playback state: %s, new trackId: %s, playbackDuration %f", this, state.mediaPlaybackState.mediaInfo.containerId, accumulatedDuration)
        }
        if (!state.isFinishedAtContainerEnd()) {
            listener?.onPlaybackFinished(state.mediaPlaybackState.compatState, accumulatedDuration, state.mediaPlaybackState.mediaInfo, state.finishPlaybackReason)
        }
        accumulatedDuration = 0.0
        currentPlayback = null
    }

    private fun processMediaInfoUpdate(media: PlayableItem) {
        Timber.d("PT: processMediaInfoUpdate: %s", media)
        currentPlayback?.let { playback ->
            if (playback.trackId == media.containerId) {
                updateMediaFormat(playback, media)
            }
        }
    }

    /**
     * Needs an open playback. The listener gets the new compat state with the previous media item.
     * Without a previous state the listener is not called, yet the playback still ends.
     */
    private fun processTrackChange(enqueuedMediaPlaybackState: EnqueuedMediaPlaybackState) {
        val playback = currentPlayback ?: return
        playback.endedAt = Date()
        db?.playbackDao()?.update(playback)
        enqueuedMediaPlaybackState.previousState?.apply {
            listener?.onPlaybackFinished(enqueuedMediaPlaybackState.currentState.compatState, accumulatedDuration, mediaInfo, PlaybackEndReason.TrackChange)
        }
        currentPlayback = null
        accumulatedDuration = 0.0
        Timber.d("PT: finish playback: %s, new trackId: %s", playback, trackIdOf(enqueuedMediaPlaybackState))
    }

    private fun startPlayback(enqueuedMediaPlaybackState: EnqueuedMediaPlaybackState) {
        // A new row is made only when none is open or the track id differs, so resuming the same
        // track extends the existing playback.
        if (currentPlayback == null || trackIdOf(enqueuedMediaPlaybackState) != currentPlayback!!.trackId) {
            Timber.d("PT: Use format %s", enqueuedMediaPlaybackState.currentState.mediaInfo.audioQuality)
            val playback = Playback(userIdProvider.userId, trackIdOf(enqueuedMediaPlaybackState), enqueuedMediaPlaybackState.currentState.mediaInfo.audioQuality.label, enqueuedMediaPlaybackState.currentState.mediaInfo.businessModel?.label)
            accumulatedDuration = 0.0
            // Reading the row back by its id gives currentPlayback the stored id that ranges
            // reference; a null read falls back to the unsaved object.
            currentPlayback = if (db != null) {
                val playbackId = db.playbackDao().insert(playback)
                db.playbackDao().getById(playbackId) ?: playback
            } else playback
        }
        currentPlayback?.apply {
            updateMediaFormat(this, enqueuedMediaPlaybackState.currentState.mediaInfo)
        }
        // Converts milliseconds to seconds; starts under minRangeSeconds snap to 0, so 450 ms
        // gives 0.0 and 12300 ms gives 12.3.
        val current = Math.max(0.0, enqueuedMediaPlaybackState.currentState.compatState.position / 1000.0)
        currentRange = PlaybackRange(currentPlayback!!.id, if (current < minRangeSeconds) 0.0 else current)
        Timber.d("PT: Start range: %f, trackId %s, new trackId %s", current, currentPlayback!!.trackId, trackIdOf(enqueuedMediaPlaybackState))
    }

    private fun updateMediaFormat(playback: Playback, media: PlayableItem) {
        if (playback.format.orEmpty().contains(media.audioQuality.label)) {
            return
        }
        Timber.d("PT: Update media format to %s", media.audioQuality)
        playback.format = media.audioQuality.label
        db?.playbackDao()?.update(playback)
        // Locked because the synchronized public methods write previousMediaState on the caller's
        // thread while this runs on the io thread.
        synchronized(this) {
            previousMediaState = previousMediaState?.let {
                replaceMedia(it, media)
            }
        }
    }

    @Synchronized
    fun onMediaPlaybackState(mediaPlaybackState: MediaPlaybackState) {
        // Drops states with a negative activeQueueItemId or a blank container id.
        if (mediaPlaybackState.compatState.activeQueueItemId < 0 || mediaPlaybackState.mediaInfo.containerId.isBlank()) {
            return
        }
        previousMediaState?.apply {
            // A state whose state, container id and activeQueueItemId match the last accepted one is dropped, so
            // only changes are enqueued.
            if (compatState.state == mediaPlaybackState.compatState.state
                && mediaInfo.containerId == mediaPlaybackState.mediaInfo.containerId
                && compatState.activeQueueItemId == mediaPlaybackState.compatState.activeQueueItemId) {
                return
            }
        }
        // The pair is built before previousMediaState advances, so it holds both the new state and
        // the one it replaces.
        subject.onNext(EnqueuedMediaPlaybackState(mediaPlaybackState, previousMediaState))
        previousMediaState = mediaPlaybackState
    }

    /**
     * Does nothing until a state has been accepted. The new compat state reuses the last media
     * item and becomes the previous state.
     */
    @Synchronized
    fun onFinishPlayback(playbackState: PlaybackStateCompat, finishPlaybackReason: PlaybackEndReason) {
        previousMediaState?.apply {
            val newState = MediaPlaybackState(playbackState, this.mediaInfo)
            subject.onNext(FinishPlaybackState(newState, this, finishPlaybackReason))
            previousMediaState = newState
        }
    }

    /**
     * A livestream's synthetic playing state is submitted before the item, so it is processed
     * first if onMediaPlaybackState accepts it.
     */
    fun onMediaInfo(mediaInfo: PlayableItem) {
        if (mediaInfo.isLivestream()) {
            buildPlaybackState(mediaInfo)?.apply {
                onMediaPlaybackState(this)
            }
        }
        subject.onNext(mediaInfo)
    }
}
