/*
 * Turns player callbacks into stored telemetry events: one started event, a range-started event
 * whenever a new watched range opens, a range-ended event when a seek closes it, a progressed
 * event every minute and an ended event from saveThen. Watched time is kept in the ranges list,
 * where an end value of 0 marks the single open range. Two timers share maxTimestamp: a 200 ms one
 * raises it and updates the current chapter, and a one-minute one writes progress. When chapters
 * are given, each callback is also forwarded to a chapters processor, and saveThen does nothing
 * until onPlaybackStarted has run once.
 */
package playback.telemetry.processor

import app.event.PlaybackEndedEvent
import app.event.PlaybackProgressedEvent
import app.event.PlaybackRangeStartedEvent
import app.event.PlaybackStartedEvent
import app.event.RangeEndedEvent
import app.playback.db2.PlaybackTelemetryDao
import app.playback.model2.PlaybackChapter
import app.telemetry.enums.StopReason
import app.telemetry.uploader.EventsUploader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import playback2.PlaybackChapterModel
import playback2.PlaybackTelemetryRange
import java.util.Timer
import java.util.TimerTask

/**
 * Processor responsible for processing playback state related events,
 * such as events that notify about:
 *  - that play back have started
 *  - that position have been changed by the user
 *  - there was a seek
 *  - playback have ended or stopped
 */
class PlaybackStatesProcessor(
    scope: CoroutineScope,
    private val telemetryDao: PlaybackTelemetryDao,
    private val startedEvent: PlaybackStartedEvent,
    private var chapters: List<PlaybackChapterModel>? = null,
    private var playerDelegate: PlayerDelegate,
    private var eventsUploader: EventsUploader
) : BasePlaybackProcessor(scope, telemetryDao, playerDelegate, eventsUploader) {

    /**
     * Names given to the two timer threads.
     */
    companion object {
        private const val PROGRESSED_TIMER_NAME = "ProgressedEventTimer"
        private const val MAX_TIMESTAMP_TIMER_NAME = "MaxTimestampTimer"
    }

    /**
     * Null means no watcher is running. startMaxTimestampWatcher relies on this to avoid starting
     * a second max-timestamp timer.
     */
    private var progressedEventTimer: Timer? = null
    private var maxTimestampTimer: Timer? = null

    /**
     * Stays null until setDuration receives a positive value. While it is null, every end reason
     * is Closed.
     */
    private var playbackDuration: Long? = null

    /**
     * Highest position seen in milliseconds; it only grows. For example, after reaching 30000 and
     * seeking back to 10000, it stays 30000.
     */
    private var maxTimestamp = 0L

    /**
     * Set by the first onPlaybackStarted, so the started event and the progress timer are issued
     * once.
     */
    private var started = false

    /**
     * Lazy, so chapters are read at first use; a null or empty list yields null and all chapter
     * forwarding is skipped.
     */
    private val chaptersProcessor: PlaybackChaptersProcessor? by lazy {
        chapters
            ?.takeIf { it.isNotEmpty() }
            ?.let { PlaybackChaptersProcessor(scope, telemetryDao, startedEvent, it, playerDelegate, eventsUploader) }
    }

    /**
     * Folds the current position into maxTimestamp before returning it, so the value is current
     * even between watcher ticks.
     */
    private suspend fun getMaxTimestampSuspend(): Long {
        val time = getCurrentTimestamp()

        if (time > maxTimestamp) {
            maxTimestamp = time
        }

        return maxTimestamp
    }

    /**
     * Completed needs a known positive duration and a position at or past it: with duration
     * 120000, position 120000 gives Completed and 119000 gives Closed.
     */
    private suspend fun getPlaybackEndedReason(): StopReason {
        return playbackDuration
            ?.takeIf { duration -> duration > 0L }
            ?.let { duration ->
                val currentPlaybackPosition = getCurrentTimestamp()
                if (currentPlaybackPosition >= duration) {
                    StopReason.Completed
                } else {
                    StopReason.Closed
                }
            }
            ?: StopReason.Closed
    }

    /**
     * Copies each range before closing the open one at the current position, so the totals count
     * playback so far while the real range stays open. An open range from 10000 at position 40000
     * counts as 10000..40000.
     */
    private suspend fun playbackProgressed() {
        val currentTimestamp = getCurrentTimestamp() // get current timestamp
        val withEndTimestampRanges = ranges
            .map { range ->
                range.copy().apply {
                    if (this.endValue == 0L) {
                        setEndPosition(currentTimestamp)
                    }
                }
            }

        saveTelemetryEntity(
            PlaybackProgressedEvent(
                startedEvent,
                chaptersProcessor?.currentChapter?.let { chapter ->
                    PlaybackChapter(
                        chapter.titleValue,
                        chapter.startMarkerValue.roundSeconds()
                    )
                },
                totalPlaybackTime = withEndTimestampRanges.sumRangeSeconds(),
                maxTimestamp = getMaxTimestampSuspend().roundSeconds(),
                currentTimestamp = currentTimestamp.roundSeconds(),
                coveragePercent = withEndTimestampRanges.calculateCoveragePercent(playbackDuration),
                playingStatus = getPlayingStatus()
            )
        )
    }

    /**
     * onPlaybackStopped cancels this timer and sets it to null, so the next start creates a fresh
     * one.
     */
    private fun startMaxTimestampWatcher() {
        if (maxTimestampTimer != null) return

        maxTimestampTimer = Timer(MAX_TIMESTAMP_TIMER_NAME).apply {
            schedule(
                object : TimerTask() {
                    override fun run() {
                        // The timer thread only launches the work; reading the position and
                        // updating state run in processorScope.
                        processorScope.launch {
                            val currentPositionMillis = getCurrentTimestamp()

                            if (currentPositionMillis > maxTimestamp) {
                                maxTimestamp = currentPositionMillis
                            }
                            chaptersProcessor?.currentChapter?.updateTimestamp(currentPositionMillis)
                        }
                    }
                },
                200L,
                200L
            )
        }
    }

    /**
     * The first progress event comes one minute after playback starts, then one per minute until
     * the timer is cancelled.
     */
    private fun startProgressedEventWatcher() {
        progressedEventTimer = Timer(PROGRESSED_TIMER_NAME).apply {
            schedule(object : TimerTask() {
                override fun run() {
                    processorScope.launch {
                        playbackProgressed()
                    }
                }
            }, 60000L, 60000L)
        }
    }

    /**
     * The action runs on the main dispatcher only after the ended event has been saved.
     */
    private suspend fun storePlaybackEnded(position: Long, actionAfterSaved: suspend () -> Unit) {
        saveTelemetryEntity(
            PlaybackEndedEvent(
                startedEvent,
                totalPlaybackTime = ranges.sumRangeSeconds(),
                maxTimestamp = getMaxTimestampSuspend().roundSeconds(),
                currentTimestamp = position.roundSeconds(),
                coveragePercent = ranges.calculateCoveragePercent(playbackDuration),
                stopReason = getPlaybackEndedReason()
            )
        )

        withContext(Dispatchers.Main) { actionAfterSaved() }
    }

    /**
     * A zero or negative duration leaves the earlier value in place but is still passed to the
     * chapters processor.
     */
    override fun setDuration(duration: Long) {
        if (duration > 0L) {
            playbackDuration = duration
        }

        chaptersProcessor?.setDuration(duration)
    }


    /**
     * Both timers are cancelled first so no progress event or maxTimestamp update lands after the
     * ended event.
     */
    override fun saveThen(action: suspend () -> Unit) {
        if (!started) return

        progressedEventTimer.cancelTimer()
        maxTimestampTimer.cancelTimer()

        val duration = playerDelegate.getCurrentPosition()

        Logger.log("Received duration: $duration")

        // onSeek closes the open range at the captured position before totals are summed. With
        // chapters, the ended event is stored from inside the chapters processor's saveThen
        // callback.
        processorScope.launch {
            onSeek(duration)
            chaptersProcessor?.let {
                it.saveThen {
                    storePlaybackEnded(duration, action)
                }
            } ?: storePlaybackEnded(duration, action)

        }
    }

    /**
     * Each start restarts the max-timestamp watcher and tries to open a range at the current
     * position.
     */
    override fun onPlaybackStarted() {
        processorScope.launch {
            val rawPosition = getCurrentTimestamp()

            if (!started) {
                saveTelemetryEntity(startedEvent)
                started = true
                startProgressedEventWatcher()
            }

            startMaxTimestampWatcher()

            onPositionUpdate(rawPosition)

            chaptersProcessor?.onPlaybackStarted()
        }
    }

    /**
     * Only the max-timestamp timer stops; the progress timer keeps running and the open range
     * stays open.
     */
    override fun onPlaybackStopped() {
        maxTimestampTimer.cancelTimer()
        maxTimestampTimer = null

        chaptersProcessor?.onPlaybackStopped()
    }

    /**
     * Returns when the last range is already closed, so repeated seeks close a range only once.
     */
    override fun onSeek(position: Long) {
        val lastRange = ranges.lastOrNull()

        if (lastRange != null && lastRange.endValue > 0L) return

        chaptersProcessor?.onSeek(position)

        lastRange?.let { range ->
            range.setEndPosition(position)

            // A seek at or past the known duration counts as Completed: with duration 120000, a
            // seek to 125000 gives Completed and one to 60000 gives Skipped.
            val stopReason = when {
                playbackDuration != null && position >= playbackDuration!! -> {
                    StopReason.Completed
                }
                else -> {
                    StopReason.Skipped
                }
            }

            val rangeEnded = RangeEndedEvent(
                startedEvent,
                startPosition = range.startValue.roundSeconds(),
                endPosition = range.endValue.roundSeconds(),
                duration = range.duration.roundSeconds(),
                stopReason = stopReason
            )

            processorScope.launch {
                saveTelemetryEntity(rangeEnded)
            }
        }
    }

    /**
     * A new range opens only when no range is open; an open range must first be closed by onSeek.
     */
    override fun onPositionUpdate(position: Long) {
        val lastRange = ranges.lastOrNull()

        if (lastRange != null && lastRange.endValue == 0L) {
            return
        }

        chaptersProcessor?.onPositionUpdate(position)

        // The new range starts at this position with an end value of 0, which marks it as open.
        val range = PlaybackTelemetryRange(position)

        ranges.add(range)

        processorScope.launch {
            saveTelemetryEntity(
                PlaybackRangeStartedEvent(
                    startedEvent,
                    position.roundSeconds(),
                )
            )
        }
    }

    /**
     * Cancels the timers without setting them to null. The ended event itself is written only by
     * saveThen.
     */
    override fun onPlaybackEnded() {
        progressedEventTimer.cancelTimer()
        maxTimestampTimer.cancelTimer()

        chaptersProcessor?.onPlaybackEnded()
    }
}
