/*
 * Turns playback positions into per-chapter telemetry. It finds the chapter that holds the current
 * position, records the ranges played inside it, and when the chapter changes or playback stops it
 * builds one summary and sends it. advanceChapters drives this flow: ensureChapterTracking starts
 * it, and so does a one-shot Timer that scheduleNextChapter arms for a target position.
 * advanceChapters in turn calls emitPendingChapter, flushPendingTelemetry and switchToChapter. At
 * most one summary waits in pendingTelemetry, and flushPendingTelemetry sends it and then clears
 * playedRanges, so the next chapter starts with no ranges. startRange and recordPosition only
 * touch ranges while currentChapter contains the given position.
 */
package net.bravatec.playbacktracker.telemetry.processor

import base.PlaybackOptions
import base.PlaybackProcessor
import event.ChapterEvent
import event.PendingTelemetry
import event.PlaybackSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import model.Chapter
import model.ChapterRange
import payload.ChapterTelemetry
import sink.TelemetrySink
import source.EventSource
import state.ChapterOutcome
import state.PlaybackState
import timber.log.Timber
import java.util.Timer
import java.util.TimerTask
import kotlin.math.abs

class PlaybackChaptersProcessor(
    scope: CoroutineScope,
    source: EventSource,
    private val playbackSession: PlaybackSession,
    private var chapters: List<Chapter>,
    options: PlaybackOptions,
    sink: TelemetrySink
) : PlaybackProcessor(scope, source, options, sink) {
    companion object

    data class TelemetryRangeValidatingException(
        private val chapter: Chapter,
        private val ranges: List<ChapterRange>,
    ) : Exception()

    /**
     * Set by onSeek; while the current chapter starts where this one does, scheduleNextChapter
     * arms no timer.
     */
    private var seekChapter: Chapter? = null
    /**
     * Holds at most one built summary; emitPendingChapter never overwrites it, and
     * flushPendingTelemetry sends it and clears it.
     */
    private var pendingTelemetry: PendingTelemetry? = null
    private var nextChapterTimer: Timer? = null
    private var currentChapter: Chapter? = null

    override fun ensureChapterTracking() {
        // Starts advanceChapters only when no chapter has a null lastPositionMs, which is also the
        // case for an empty list.
        if (chapters.lastOrNull { it.lastPositionMs == null } == null) {
            scope.launch {
                advanceChapters()
            }
        }
    }

    override fun onSeek(position: Long) {
        // Seeks to zero or negative positions change nothing, not even the tracking check below.
        if (position <= 0) {
            return
        }
        // The seek is recorded on the last chapter whose lastPositionMs is still null.
        val seekChapter = chapters.lastOrNull { it.lastPositionMs == null }
        if (seekChapter != null) {
            seekChapter.recordSeek(position)
            this.seekChapter = seekChapter
        }
        // playbackState is read inside the scope, and tracking resumes only while the state is
        // Playing.
        scope.launch {
            if (this@PlaybackChaptersProcessor.playbackState() == PlaybackState.Playing) {
                ensureChapterTracking()
            }
        }
    }

    override fun recordPosition(position: Long) {
        val chapter = currentChapter

        if (
            chapter != null &&
            chapter.contains(position)
        ) {
            // Positions outside the current chapter are dropped, as are positions that arrive
            // before any range exists.
            playedRanges.lastOrNull()
                ?.extendTo(position)
        }
    }

    fun getCurrentChapter(): Chapter? {
        return currentChapter
    }

    override fun startRange(position: Long) {
        val chapter = currentChapter

        if (
            chapter != null &&
            chapter.contains(
                position
            )
        ) {
            // Only one range may stay open at a time
            val currentRange =
                playedRanges.lastOrNull {
                    // A playedTo of 0 marks a range as still open.
                    it.playedTo == 0L
                }

            if (currentRange != null) {
                return
            }
            playedRanges += ChapterRange(
                playedFrom = position
            )
        }
    }

    /**
     * pause hands only the timer to cancelTimer; playedRanges are left for the later summary.
     */
    override fun pause() {
        cancelTimer(nextChapterTimer)
    }

    override fun flushThen(
        action: suspend () -> Unit
    ) {
        scope.launch {
            // Builds a summary only when none is waiting, so one left by stop is sent as it is.
            if (pendingTelemetry == null) {
                emitPendingChapter()
            }

            flushPendingTelemetry()

            // action runs only after flushPendingTelemetry has returned.
            action()
        }
    }

    override fun stop() {
        cancelTimer(nextChapterTimer)
        // The summary is built but not sent here; it waits for flushThen or the next chapter
        // switch.
        emitPendingChapter()
    }

    private fun emitPendingChapter() {
        if (pendingTelemetry != null) {
            return
        }

        val chapter =
            currentChapter ?: return

        val chapterTelemetry =
            buildChapterTelemetry(
                chapter
            ) ?: return

        // Completed when the last position is within one second of durationMs. For example,
        // lastPositionMs 59_400 against durationMs 60_000 differs by 600, so the outcome is
        // Completed, while 30_000 gives Skipped.
        val outcome =
            chapter.lastPositionMs?.let {
                if (
                    abs(
                        it - chapter.durationMs
                    ) < 1_000
                ) {
                    ChapterOutcome.Completed
                } else {
                    ChapterOutcome.Skipped
                }
            } ?: ChapterOutcome.Skipped

        pendingTelemetry = PendingTelemetry(
            chapterTelemetry = chapterTelemetry,
            outcome = outcome,
            playbackSession = playbackSession
        )
    }

    private suspend fun flushPendingTelemetry() {
        val pendingTelemetry =
            pendingTelemetry ?: return

        sendTelemetry(pendingTelemetry)
        this.pendingTelemetry = null

        // Clearing here keeps the sent chapter's ranges out of the next chapter's summary.
        playedRanges.clear()
    }

    private fun buildChapterTelemetry(
        chapter: Chapter
    ) : ChapterTelemetry? {
        // Without a lastPositionMs no summary is built, and emitPendingChapter returns without
        // setting one.
        val lastPositionMs =
            chapter.lastPositionMs ?: return null

        val ranges =
            playedRanges.map {
                it.copy()
            }

        // Close open or overrunning ranges at the chapter's end
        ranges.forEach {
            when {
                // A range that begins exactly at the last position is closed where it starts.
                it.playedFrom == lastPositionMs -> {
                    it.playedTo = it.playedFrom
                }

                it.playedTo == 0L ||
                    it.playedTo >
                    lastPositionMs -> {
                    // With lastPositionMs 59_400 and durationMs 60_000 the range ends at 59_400;
                    // with lastPositionMs 30_000 it is stretched to 60_000.
                    it.playedTo = when {
                        abs(
                            lastPositionMs - chapter.durationMs
                        ) < 1_000 -> {
                            lastPositionMs
                        }

                        else -> {
                            chapter.durationMs
                        }
                    }
                }
            }
        }

        val invalidRanges =
            ranges.filter { it.deltaMs < 0 }

        // Ranges with a negative deltaMs are logged together with the chapter and the whole range
        // list, but the summary is still built.
        if (invalidRanges.isNotEmpty()) {
            Timber.e(
                TelemetryRangeValidatingException(
                    chapter,
                    ranges
                )
            )
        }

        // Only ranges with a positive deltaMs count, so ranges whose deltaMs is exactly zero are
        // neither logged nor kept.
        val validRanges =
            ranges.filter { it.deltaMs > 0 }

        return ChapterTelemetry(
            chapterName = chapter.title,
            chapterOffsetSeconds =
                chapter.startMs.toSeconds(),
            playDurationSeconds =
                validRanges.totalSeconds(),
            totalChapterLengthSeconds =
                chapter.endMs.toSeconds(),
            totalRecordingLengthSeconds =
                chapter.durationMs.toSeconds(),
            ranges = validRanges.summarizeRanges(
                chapter.index
            )
        )
    }

    private suspend fun advanceChapters() {
        val position =
            currentPosition()

        val nextChapter =
            chapters.firstOrNull {
                it.contains(position)
            }

        // The position lies in no chapter, so the open chapter's summary is sent at once and
        // currentChapter is cleared.
        if (nextChapter == null) {
            if (currentChapter != null) {
                emitPendingChapter()

                flushPendingTelemetry()
            }

            currentChapter = null

            // Before the first chapter: wake up when it begins
            val firstChapter =
                chapters.firstOrNull()

            if (
                firstChapter != null &&
                position < firstChapter.startMs
            ) {
                scheduleNextChapter(
                    firstChapter.startMs
                )
            }

            return
        }

        val chapter = currentChapter

        if (chapter == null) {
            switchToChapter(
                nextChapter
            )
        } else if (chapter != nextChapter) {
            // Emitting before the switch lets switchToChapter's flush send the old chapter's
            // summary ahead of the new ChapterEvent.
            emitPendingChapter()

            switchToChapter(
                nextChapter
            )
        }

        // The timer targets the chapter's lastPositionMs as a position; a null value arms nothing.
        scheduleNextChapter(
            nextChapter.lastPositionMs
        )

        pendingTelemetry = null
    }

    private suspend fun switchToChapter(
        chapter: Chapter
    ) {
        // This must be set before startRange, which ignores positions outside currentChapter.
        currentChapter = chapter

        val chapterEvent = ChapterEvent(
            session = playbackSession,
            chapter = ChapterTelemetry(
                chapterName = chapter.title,
                chapterOffsetSeconds =
                    chapter.startMs.toSeconds(),
            )
        )

        // Flushing clears playedRanges, so it has to come before startRange or the new range would
        // be wiped.
        flushPendingTelemetry()

        sendTelemetry(
            chapterEvent
        )

        val currentPosition =
            currentPosition()

        // Positions within one second of the chapter start snap to it. With startMs 120_000,
        // position 120_700 opens the range at 120_000, while position 125_000 opens it at 125_000.
        val startMs =
            if (
                abs(
                    currentPosition -
                        chapter.startMs
                ) < 1_000
            ) {
                chapter.startMs
            } else {
                currentPosition
            }

        startRange(startMs)
    }

    /**
     * delayMs is a target position, not a delay; the wait is that position minus currentPosition.
     */
    private suspend fun scheduleNextChapter(
        delayMs: Long?
    ) {
        if (delayMs == null) {
            return
        }

        // Any earlier timer is handed to cancelTimer before a new one may be set.
        cancelTimer(nextChapterTimer)

        val chapter = currentChapter
        val seekChapter = seekChapter

        if (
            chapter != null &&
            seekChapter != null &&
            chapter.startMs ==
                seekChapter.startMs
        ) {
            return
        }

        // A target that has already passed gives a negative wait, and then no timer is set.
        val duration =
            (delayMs - currentPosition())
                .takeIf { it >= 0 }

        duration?.let {
            nextChapterTimer = Timer(
                "NextChapterTimer"
            ).apply {
                schedule(
                    object : TimerTask() {
                        override fun run() {
                            // TimerTask.run executes on the Timer's own thread, so advanceChapters
                            // is launched back into the scope.
                            scope.launch {
                                advanceChapters()
                            }
                        }
                    },
                    duration
                )
            }
        }
    }
}
