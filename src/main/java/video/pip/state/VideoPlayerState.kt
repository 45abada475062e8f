/*
 * Immutable snapshot of player state; buildActions reads its chapter list and skip flags to choose
 * the Picture-in-Picture buttons.
 */
package video.pip.state

import android.net.Uri
import app.playback.model.PlayableItem
import app.video.VideoChapter

/**
 * Snapshot of video player state for PiP display.
 */
data class VideoPlayerState(
    val isBuffering: Boolean,
    val shouldPlayWhenReady: Boolean,
    val artistName: String?,
    val subtitle: String?,
    val chapterName: String?,
    val artworkUri: Uri?,
    val quality: PlayableItem.AudioQuality,
    val chapters: List<VideoChapter>,
    val canSkipToPreviousChapter: Boolean,
    val canSkipToNextChapter: Boolean,
    val canRewind: Boolean,
    val canFastForward: Boolean,
    val canEnterPictureInPicture: Boolean,
    val canStartCast: Boolean,
    val isLive: Boolean,
    val canGoLive: Boolean,
    val isLandscape: Boolean,
) {
    /**
     * Recomputed on each read; false for zero or one chapter, whereas buildActions shows skip
     * buttons for any non-empty list.
     */
    val hasMultipleChapters: Boolean get() = chapters.size > 1
}
