/*
 * Follows which chapter of the current media item is playing by reading the player position and
 * rescheduling itself for the next chapter's start time. Each change reports the chapter left and
 * the chapter entered to the listener. The listener is lateinit, so it must be set before start().
 * start() and stop() add and remove the scheduled check, and reset() forgets the previous and
 * current chapter.
 */
package ui.video.tracking

import android.os.Handler
import android.os.Looper
import app.playback.core.PlayerControl
import app.playback.media.getVideoChaptersHolder
import app.video.VideoChapter

class VideoChaptersPlaybackTracking(private val playbackManager: PlayerControl) {

    /**
     * A main-looper handler, so every check and every listener call runs on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    // Chapter that was playing before the current one
    private var previousChapter: VideoChapter? = null

    var currentChapter: VideoChapter? = null
        private set

    // Last chapter reported as started, so it is not reported twice
    private var startedChapter: VideoChapter? = null

    lateinit var listener: Listener

    // Checks which chapter is playing and schedules itself for the start of the next chapter
    private val chapterCheck: Runnable = object : Runnable {
        override fun run() {
            val chapters = playbackManager.currentMediaItem.mediaMetadata.getVideoChaptersHolder()?.chapters ?: return
            val chapter = findCurrentChapter(chapters)
            // The position is before every chapter, so the check reruns when the first chapter
            // begins. For example, a first chapter at 10000 ms and a position of 4000 ms give a
            // 6000 ms delay.
            if (chapter == null) {
                chapters.firstOrNull()?.let {
                    handler.postDelayed(this, it.startTimeMs - playbackManager.currentPosition)
                }
                return
            }
            // The first chapter with no history has nothing to finish, so previousChapter stays
            // null and only a start is reported.
            val isFirst = chapters.firstOrNull() == chapter && previousChapter == null
            val isChanged = currentChapter != chapter
            timber.log.Timber.d(
                "Process analytics chapter previous %s, current %s, isFirst %s, position %d",
                previousChapter ?: "null",
                chapter,
                isFirst,
                playbackManager.currentPosition
            )
            if (isChanged && chapter != startedChapter) {
                startedChapter = chapter
                if (!isFirst) {
                    previousChapter = currentChapter
                }
                previousChapter?.let {
                    timber.log.Timber.d("Chapter changed, previous: $it")
                    listener.onChapterFinished(it)
                }
                timber.log.Timber.d("Chapter started: $chapter")
                listener.onChapterStarted(chapter)
            }
            currentChapter = chapter
            val index = chapters.indexOf(chapter)
            if (index != chapters.lastIndex) {
                // A null entry after this chapter stops the rescheduling.
                chapters[index + 1]?.let {
                    handler.postDelayed(this, it.startTimeMs - playbackManager.currentPosition)
                }
            }
        }
    }

    private fun findCurrentChapter(chapters: List<VideoChapter?>): VideoChapter? =
        chapters.lastOrNull { it != null && it.startTimeMs <= playbackManager.currentPosition }

    fun start() {
        // Removing first keeps a single check chain when start is called again.
        handler.removeCallbacks(chapterCheck)
        handler.post(chapterCheck)
    }

    fun stop() {
        handler.removeCallbacks(chapterCheck)
    }

    fun reset() {
        previousChapter = null
        currentChapter = null
    }

    interface Listener {
        fun onChapterStarted(currentChapter: VideoChapter)

        fun onChapterFinished(previousChapter: VideoChapter)
    }
}
