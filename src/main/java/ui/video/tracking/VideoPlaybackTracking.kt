/*
 * Reports video playback to analytics per chapter. Chapter changes from
 * VideoChaptersPlaybackTracking trigger a chapter-start event and a played-duration event for the
 * chapter left, with time measured by DurationPlaybackTracking. pause, resume and stop drive both
 * trackers together, and stop also reports the duration of the chapter still playing. Delegates
 * are told of each chapter start after analytics.
 */
package ui.video.tracking

import app.analytics.AnalyticsFacade
import app.analytics2.PlaybackModels
import app.playback.core.PlayerControl
import app.playback.media.getContainerId
import app.playback8.PlaybackAnalyticsFactory
import app.video.util.toChapterItem
import app.video.VideoChapter
import player.video.VideoChaptersAdapter
import java.util.concurrent.TimeUnit

class VideoPlaybackTracking(
    private val durationPlaybackTracking: DurationPlaybackTracking,
    private val chaptersPlaybackTracking: VideoChaptersPlaybackTracking,
    private val analyticsService: AnalyticsFacade,
    private val playbackAnalyticsMetadataComposer: PlaybackAnalyticsFactory,
    private val videoChaptersAdapter: VideoChaptersAdapter,
    private val playbackManager: PlayerControl
) {

    /**
     * An insertion-ordered set, so a delegate added twice is notified once, in the order added.
     */
    private val delegates = LinkedHashSet<Delegate>()

    init {
        // Set here because the chapter tracker's listener is lateinit and must exist before
        // resume() starts chapter checks.
        chaptersPlaybackTracking.listener = object : VideoChaptersPlaybackTracking.Listener {
            override fun onChapterStarted(currentChapter: VideoChapter) {
                trackChapterStart(currentChapter)
                delegates.forEach { it.onChapterStarted(currentChapter) }
            }

            override fun onChapterFinished(previousChapter: VideoChapter) {
                trackChapterEnd(previousChapter)
            }
        }
    }

    private fun chapterTracker() = analyticsService.svodAnalytics

    /**
     * Only an init result of exactly true enables reports; null or false skips them.
     */
    private fun isAnalyticsEnabled(): Boolean = analyticsService.serviceInitResult == true

    private fun trackDuration(trackName: String, duration: Double) {
        if (!isAnalyticsEnabled()) {
            return
        }
        // A zero duration means no time was measured, so no event is sent.
        if (duration == 0.0) {
            return
        }
        val track = playbackManager.currentMediaItem.toChapterItem(trackName) ?: return
        val metadata = playbackAnalyticsMetadataComposer.createEvent(
            PlaybackModels.UserContentPlayed.ContentType2.Video,
            PlaybackModels.PlaybackMetadata.StopReason.TrackEnd,
            null
        )
        analyticsService.trackVideoPlayback(track, duration, metadata)
    }

    private fun trackChapterEnd(previousChapter: VideoChapter) {
        val duration = durationPlaybackTracking.consumeDurationSeconds()
        trackDuration(previousChapter.title ?: "", duration)
        // Starts the next chapter's measurement from zero, counting only if still playing.
        durationPlaybackTracking.restart()
    }

    private fun trackChapterStart(chapter: VideoChapter) {
        videoChaptersAdapter.selectChapter(chapter)
        chapterTracker().trackChapterStarted(
            playbackManager.currentMediaItem.mediaMetadata.getContainerId(),
            chapter.title,
            chapter.startTimeMs,
            TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
        )
    }

    fun addDelegate(delegate: Delegate) {
        delegates.add(delegate)
    }

    fun stop() {
        val title = chaptersPlaybackTracking.currentChapter?.title
        // Reports before stopping the clock, so the time since the last chapter change is
        // included.
        trackDuration(title ?: "", durationPlaybackTracking.consumeDurationSeconds())
        durationPlaybackTracking.setPlayWhenReady(false)
        chaptersPlaybackTracking.stop()
        // Cancels pending chapter checks and forgets chapter history, so the next resume begins
        // fresh.
        chaptersPlaybackTracking.reset()
    }

    fun resume() {
        chaptersPlaybackTracking.start()
        durationPlaybackTracking.setPlayWhenReady(true)
    }

    fun pause() {
        chaptersPlaybackTracking.stop()
        durationPlaybackTracking.setPlayWhenReady(false)
    }

    fun removeDelegate(delegate: Delegate) {
        delegates.remove(delegate)
    }

    interface Delegate {
        fun onChapterStarted(chapter: VideoChapter)
    }
}
