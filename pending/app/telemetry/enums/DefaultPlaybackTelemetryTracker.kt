/*
 * Feeds PlaybackEvent values into a PlaybackStatesProcessor that is built on demand from the
 * configuration stored by initialize. A duration or start event creates the processor if none
 * exists. Pause and range-end events reach it only when it already exists. A stop event saves and
 * then closes it. If initialize has not run, or the session provider returns null, nothing is
 * created, and events keep being dropped until a later duration or start event succeeds. reset
 * clears the configuration and ends the current processor.
 */
package app.telemetry.enums

import app.event.PlaybackStartedEvent
import app.playback.db2.PlaybackTelemetryDao
import app.telemetry.uploader.EventsUploader
import kotlinx.coroutines.CoroutineScope
import playback.telemetry.processor.PlaybackStatesProcessor
import playback.telemetry.processor.PlayerDelegate
import playback2.PlaybackChapterModel

class DefaultPlaybackTelemetryTracker(
    private val processorScope: CoroutineScope,
    private val telemetryDao: PlaybackTelemetryDao,
    private val eventsUploader: EventsUploader,
) : PlaybackTelemetryTracker {
    /**
     * Null between sessions; set only once createTracker finds both a start event and a delegate.
     */
    private var tracker: PlaybackStatesProcessor? = null
    /**
     * Invoked only inside createTracker, so the start event is read when the processor is built,
     * not when initialize runs.
     */
    private var sessionProvider: (() -> PlaybackStartedEvent?)? = null
    private var chapters: List<PlaybackChapterModel>? = null
    private var playerDelegate: PlayerDelegate? = null

    override fun processState(event: PlaybackEvent) {
        when (event) {
            is PlaybackEvent.PlaybackDurationReceived -> {
                // Creation is retried on each duration event while the tracker is null; if it
                // still fails, setDuration is skipped.
                if (tracker == null) createTracker()
                tracker?.setDuration(event.duration)
            }

            PlaybackEvent.PlaybackStarted -> {
                if (tracker == null) createTracker()
                tracker?.onPlaybackStarted()
            }

            // A pause never creates a tracker, so a pause before any start is ignored.
            PlaybackEvent.PlaybackPaused -> {
                tracker?.onPlaybackStopped()
            }

            PlaybackEvent.PlaybackStopped -> {
                // closeTracker is passed to saveThen as a callback, so saveThen decides when the
                // tracker is cleared.
                tracker?.saveThen { closeTracker() }
            }

            is PlaybackEvent.RangePlaybackEnded -> {
                // The position carried by the range-end event is passed to onSeek.
                tracker?.onSeek(event.position)
            }
        }
    }

    private fun createTracker() {
        // Either guard returns quietly and leaves the tracker null.
        val startState = sessionProvider?.invoke() ?: return
        val delegate = playerDelegate ?: return
        tracker =
            PlaybackStatesProcessor(
                coroutineScope = processorScope,
                telemetryDao = telemetryDao,
                playbackStartedEvent = startState,
                chapters = chapters,
                playerDelegate = delegate,
                eventsUploader = eventsUploader,
            )
    }

    private fun closeTracker() {
        tracker?.onPlaybackEnded()
        // Clearing the field means the next duration or start event builds a new processor with
        // the stored configuration.
        tracker = null
    }

    override fun reset() {
        sessionProvider = null
        chapters = null
        playerDelegate = null
        // The configuration is cleared first, so no processor can be rebuilt until initialize runs
        // again.
        closeTracker()
    }

    override fun initialize(
        startedEvent: () -> PlaybackStartedEvent?,
        chapters: List<PlaybackChapterModel>?,
        playerDelegate: PlayerDelegate,
    ) {
        // An existing tracker is left unchanged; new chapters and delegate apply only to the next
        // processor created.
        sessionProvider = startedEvent
        this.chapters = chapters
        this.playerDelegate = playerDelegate
    }
}
