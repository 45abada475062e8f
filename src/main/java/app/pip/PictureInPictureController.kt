/*
 * Declares the picture-in-picture contract, covering setup, entering the mode, hints and release.
 */
package app.pip

import android.graphics.Rect

interface PictureInPictureController {
    fun isInPictureInPictureMode(): Boolean
    fun enterPictureInPictureMode()
    fun setSourceRectHint(sourceRect: Rect)
    fun init()
    fun enterPictureInPictureIfPlaying()
    fun moveTaskToBack()
    fun release()
}
