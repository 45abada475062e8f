package playback.telemetry.processor

import app.event.ChapterEndedEvent
import app.event.ChapterStartedEvent
import app.event.PlaybackStartedEvent
import app.playback.db2.PlaybackTelemetryDao
import app.playback.model2.PlaybackChapter
import app.telemetry.enums.PlayState
import app.telemetry.enums.StopReason
import app.telemetry.uploader.EventsUploader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import playback2.PlaybackChapterModel
import playback2.PlaybackTelemetryRange
import java.util.Timer
import java.util.TimerTask
import kotlin.math.abs

/**
 * Tracks individual chapter plays within a playback session.
 *
 * Emits paired [ChapterStartedEvent] / [ChapterEndedEvent] records for each chapter.
 * Uses a timer to detect when the next chapter boundary is reached and computes
 * per-chapter coverage from position update callbacks.
 */
class PlaybackChaptersProcessor(
    processorScope: CoroutineScope,
    telemetryDao: PlaybackTelemetryDao,
    private val startedEvent: PlaybackStartedEvent,
    private var chapters: List<PlaybackChapterModel>,
    playerDelegate: PlayerDelegate,
    eventsUploader: EventsUploader
) : BasePlaybackProcessor(processorScope, telemetryDao, playerDelegate, eventsUploader) {


    private var chapterTimer: Timer? = null
    var currentChapter: PlaybackChapterModel? = null
    private var lastTimedChapter: PlaybackChapterModel? = null
    private var pendingEndedEvent: ChapterEndedEvent? = null

    /**
     * Resolves which chapter corresponds to the current playback position.
     *
     * Looks for the first stored chapter that contains the current timestamp.
     * If no chapter matches, the current chapter is ended and cleared, and a timer is
     * scheduled for the first chapter's start if it still lies ahead. Otherwise, starts
     * or switches to the matched chapter and schedules the next chapter boundary timer.
     */
    private suspend fun processChapters() {
        val position = getCurrentTimestamp()
        val chapter =
            chapters.firstOrNull { it.containsTimestamp(position) }
        // clear current chapter if none found at this position
        if (chapter == null) {
            if (currentChapter != null) {
                createEndedEvent()
                storeChapterEnded()
            }
            currentChapter = null

            // Only the first chapter is checked. A timer is armed only while playback is still
            // before its start.
            val nextChapter = chapters.firstOrNull()
            if (nextChapter != null) {
                val nextChapterStart = nextChapter.startMarkerValue
                // Set the timer for the first chapter start
                if (position < nextChapterStart) {
                    nextChapterWatcher(nextChapterStart)
                }
            }
            return
        }

        // Start the matched chapter when none is active or the active one has changed.
        if (currentChapter == null) {
            chapterStarted(chapter)
        } else if (currentChapter != chapter) {
            createEndedEvent()
            chapterStarted(chapter)
        }
        nextChapterWatcher(chapter.nullableEndMarker)

        // Drop any pending ended event once a chapter is active.
        if (pendingEndedEvent != null) {
            // Resuming inside the same chapter discards the ended event built when playback
            // stopped, so the chapter carries on instead of ending.
            pendingEndedEvent = null
        }
    }

    /** Builds a [PlaybackChapter] from [chapter]'s telemetry data, or null if the chapter has no final end marker. */
    private fun createChapterEvent(chapter: PlaybackChapterModel): PlaybackChapter? {
        val finalChapterEnd = chapter.nullableEndMarker ?: return null
        val endTimestamp = finalChapterEnd
        // Ranges are adjusted on copies, each clamped to the chapter end: a range still open
        // (endValue 0) or running past the end is closed at currentTimestamp, or at the end marker
        // if within 1000 ms. With end 60000, a currentTimestamp of 59500 closes at 60000, but
        // 50000 closes at 50000.
        val safeRanges = ranges.map { it.copy() }.map { range ->
            if (range.startValue == endTimestamp) {
                // A range that starts exactly at the chapter end counts as zero length.
                range.apply { endValue = range.startValue }
            } else if (range.endValue == 0L || range.endValue > endTimestamp) {
                range.apply {
                    val closeEnough =
                        abs(endTimestamp - chapter.currentTimestamp) < 1000L
                    endValue = if (closeEnough) endTimestamp else chapter.currentTimestamp
                }
            } else {
                range
            }
        }
        return PlaybackChapter(
            title = chapter.titleValue,
            startPosition = chapter.startMarkerValue.roundSeconds(),
            activeSeconds = safeRanges.sumRangeSeconds(),
            positionSeconds = chapter.maxTimestamp.roundSeconds(),
            endOffset = chapter.currentTimestamp.roundSeconds(),
            maxTimestamp = calculateCoveragePercent(safeRanges, chapter.duration)
        )
    }

    /**
     * Schedules a timer that reprocesses chapters at [triggerTime].
     * No timer is set for the chapter whose end marker came from the playback duration.
     */
    private suspend fun nextChapterWatcher(triggerTime: Long?) {
        if (triggerTime == null) return

        val time = triggerTime
        // Any earlier timer is cancelled first so at most one boundary timer is pending.
        chapterTimer.cancelTimer()

        // Skip the chapter whose end marker was taken from the playback duration.
        if (currentChapter != null && lastTimedChapter != null && currentChapter?.startMarkerValue == lastTimedChapter?.startMarkerValue) {
            return
        }

        val position = getCurrentTimestamp()
        val delay = time - position
        // A boundary already passed gets no timer, since Timer.schedule rejects a negative delay.
        if (delay >= 0) {
            val timer = Timer(TIMER_NAME)
            timer.schedule(NextChapterTimerTask(), delay)
            chapterTimer = timer
        }
    }

    /** Constructs and caches a [ChapterEndedEvent] from the current chapter's telemetry, determining completion status. */
    private fun createEndedEvent() {
        // Only one ended event is built per chapter, so a later stop or boundary cannot overwrite
        // the one already pending.
        if (pendingEndedEvent != null) return
        currentChapter?.let {
            val chapter = createChapterEvent(it) ?: return
            val endMarker = it.nullableEndMarker
            val reason = if (endMarker == null) {
                StopReason.Skipped
            } else {
                // A chapter counts as completed when playback stopped within 1000 ms of its end
                // marker. With end 60000, 59200 is Completed and 58000 is Skipped.
                val isCompleted =
                    abs(endMarker - it.currentTimestamp) < 1000L
                if (isCompleted) StopReason.Completed else StopReason.Skipped
            }

            pendingEndedEvent = ChapterEndedEvent(startedEvent, chapter, reason)
        }
    }

    /** Persists the pending [ChapterEndedEvent] and clears segment ranges for the next chapter. */
    private suspend fun storeChapterEnded() {
        pendingEndedEvent?.let {
            saveTelemetryEntity(it)
            pendingEndedEvent = null
            ranges.clear()
        }
    }

    /**
     * Called when a new chapter begins. Stores the pending ended event,
     * creates and persists a [ChapterStartedEvent], and records the initial position update.
     */
    private suspend fun chapterStarted(chapter: PlaybackChapterModel) {
        currentChapter = chapter
        val chapterTelemetry = PlaybackChapter(
            title = chapter.titleValue,
            startPosition = chapter.startMarkerValue.roundSeconds(),
        )
        val chapterStartedEvent = ChapterStartedEvent(startedEvent, chapterTelemetry)
        // Ensure last chapter end is persisted before starting a new chapter.
        storeChapterEnded()
        saveTelemetryEntity(chapterStartedEvent)
        val position = getCurrentTimestamp()
        // Snap to the chapter start when the position is within a second of it.
        onPositionUpdate(if (abs(position - chapter.startMarkerValue) < 1000L) chapter.startMarkerValue else position)
    }

    /**
     * Sets the end marker on the last open-ended chapter using the actual video [duration] and
     * restarts chapter processing if playback is running.
     */
    override fun setDuration(duration: Long) {
        // A duration of zero or less is ignored, and chapters stay open-ended.
        if (duration > 0) {
            val chapterEnd = duration
            // Patch the last open-ended chapter with the real duration.
            val lastOpenChapter = chapters.findLast { it.nullableEndMarker == null }
            if (lastOpenChapter != null) {
                lastOpenChapter.endMarker = chapterEnd
                lastTimedChapter = lastOpenChapter
            }
            processorScope.launch {
                if (playingStatus() == PlayState.Playing) {
                    this@PlaybackChaptersProcessor.onPlaybackStarted()
                }
            }
        }
    }

    /** Creates a pending chapter ended event if needed, persists it, then invokes [f]. */
    override fun saveThen(f: suspend () -> Unit) {
        processorScope.launch {
            // The chapter's ended event is persisted before f runs.
            if (pendingEndedEvent == null) createEndedEvent()
            storeChapterEnded()
            f()
        }
    }

    /** Begins processing once no chapter is left without an end marker. */
    public override fun onPlaybackStarted() {
        val lastKnownChapter = chapters.findLast { chapter -> chapter.nullableEndMarker == null }
        // Processing waits until every chapter has an end marker. setDuration fills the last open
        // one and calls this again.
        if (lastKnownChapter == null) {
            processorScope.launch {
                processChapters()
            }
        }
    }

    override fun onPlaybackStopped() {
        chapterTimer.cancelTimer()
        createEndedEvent()
    }

    /**
     * If [position] falls within the current chapter, updates the last range's end position.
     */
    override fun onSeek(position: Long) {
        val chapter = currentChapter ?: return
        // Make sure we are only tracking seek positions within the current chapter.
        if (chapter.containsTimestamp(position)) {
            ranges.lastOrNull()?.apply {
                endPosition = position
            }
        }
    }

    /**
     * If [position] falls within the current chapter and there is no already-open range,
     * starts a new coverage range at [position].
     */
    override fun onPositionUpdate(position: Long) {
        val chapter = currentChapter ?: return
        // Make sure we are within chapter ranges, and we haven't already created.
        if (chapter.containsTimestamp(position) == true && ranges.findLast { it.endValue == 0L } == null) {
            ranges.add(PlaybackTelemetryRange(position))
        }
    }

    /** Cancels any pending chapter boundary timer. */
    override fun onPlaybackEnded() {
        chapterTimer.cancelTimer()
    }

    /** TimerTask that fires at each chapter boundary to trigger the next [processChapters] call. */
    private inner class NextChapterTimerTask : TimerTask() {
        override fun run() {
            // run executes on the timer's own thread. Work is handed back to processorScope.
            processorScope.launch {
                processChapters()
            }
        }
    }

    companion object {
        private const val TIMER_NAME = "NextChapterTimer"
    }
}
