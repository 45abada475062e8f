/*
 * Base for playback telemetry processors. Subclasses receive playback callbacks and the duration.
 * This class reads player state through PlayerDelegate on the main dispatcher and stores
 * PlaybackEvent records on the IO dispatcher, uploading after each insert. Played ranges live in
 * one mutable list exposed by getRanges. The helpers turn such ranges into rounded second totals
 * or into a coverage percentage of the total duration.
 */
package playback.telemetry.processor

import app.config.roundUp
import app.event.PlaybackEvent
import app.playback.db2.PlaybackTelemetryDao
import app.telemetry.enums.PlayState
import app.telemetry.uploader.EventsUploader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import playback2.PlaybackTelemetryRange
import java.util.Timer

abstract class BasePlaybackProcessor(
    val processorScope: CoroutineScope,
    private val telemetryDao: PlaybackTelemetryDao,
    private var playerDelegate: PlayerDelegate,
    private val eventsUploader: EventsUploader
) {

    private val playRanges = arrayListOf<PlaybackTelemetryRange>()

    /**
     * Returns the backing list itself, not a copy, so changes made by callers show up in the
     * processor's own ranges.
     */
    fun getRanges(): ArrayList<PlaybackTelemetryRange> = playRanges

    /**
     * The delegate is queried on the main dispatcher, so callers may run on any coroutine context.
     */
    suspend fun getCurrentTimestamp(): Long =
        withContext(Dispatchers.Main) { playerDelegate.getCurrentPosition() }

    abstract fun setDuration(duration: Long)

    /**
     * A null timer is ignored; purge after cancel drops the cancelled tasks from the timer's
     * queue.
     */
    fun cancelTimer(timer: Timer?) {
        timer?.apply {
            cancel()
            purge()
        }
    }

    protected fun sumRangeSeconds(ranges: List<PlaybackTelemetryRange>): Double =
        ranges.sumOf { it.duration }.roundSeconds()

    /**
     * Divides by 1000.0; for example, 1234 becomes 1.234 before roundUp(2).
     */
    protected fun Long.roundSeconds(): Double = (this / 1000.0).roundUp(2)

    suspend fun getPlayingStatus(): PlayState = withContext(Dispatchers.Main) {
        if (playerDelegate.isPlaying()) PlayState.Playing else PlayState.Paused
    }

    protected fun calculateCoveragePercent(ranges: List<PlaybackTelemetryRange>, totalDuration: Long?): Double? {
        // A null or non-positive duration yields null, so no division by zero happens below.
        val mDuration = totalDuration ?: return null
        if (mDuration <= 0L) return null

        val result = arrayListOf<PlaybackTelemetryRange>()

        // Merge overlapping ranges, ordered by start, so covered time is counted once.
        ranges.sortedBy { it.start }
            .filter { it.end > 0.0 }
            .fold(PlaybackTelemetryRange(0L, 0L)) { accR, curR ->
                if (!accR.contains(curR.start)) {
                    result.add(accR)
                    // Starts a fresh range, so the end extension below only changes ranges created
                    // here and never the caller's ranges.
                    return@fold PlaybackTelemetryRange(curR.start, curR.end)
                }
                // For example, an accumulated 1000–4000 followed by 3000–6000 becomes 1000–6000.
                if (curR.end > accR.end) accR.end = curR.end
                accR
            }
            .also {
                // The last accumulator is never added inside the fold, so it is added here.
                result.add(it)
            }
        val coveredDuration = result.sumOf { it.duration }

        // For example, 5000 covered out of 20000 gives 25.0 before roundUp(2).
        return ((coveredDuration / mDuration.toDouble()) * 100).roundUp(2)
    }

    protected suspend fun saveTelemetryEntity(f: PlaybackEvent) {
        withContext(Dispatchers.IO) {
            // The insert comes before the upload, so the uploader runs after the new event is
            // stored.
            telemetryDao.insert(f)
            eventsUploader.upload()
        }
    }

    abstract fun onPlaybackStarted()

    abstract fun onPlaybackStopped()

    abstract fun onSeek(position: Long)

    abstract fun onPositionUpdate(position: Long)

    abstract fun onPlaybackEnded()

    abstract fun saveThen(actionAfterSaved: suspend () -> Unit)
}
