/*
 * Stands in where picture-in-picture is not used. It reports never being in that mode and ignores
 * every other call.
 */
package app.pip

import android.graphics.Rect

/** A no-op implementation of [PictureInPictureController]. */
class NoOpPictureInPictureController : PictureInPictureController {

    override fun isInPictureInPictureMode(): Boolean {
        return false
    }

    override fun enterPictureInPictureMode() {}

    override fun enterPictureInPictureIfPlaying() {}

    override fun moveTaskToBack() {}

    override fun setSourceRectHint(sourceRect: Rect) {}

    override fun release() {}

    override fun init() {}
}
