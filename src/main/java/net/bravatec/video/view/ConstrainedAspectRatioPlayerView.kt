/*
 * Wraps the Media3 PlayerView so that a reported video aspect ratio of exactly zero is dropped
 * here instead of being passed on to the content frame.
 */
package net.bravatec.video.view

import android.content.Context
import android.util.AttributeSet
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

/**
 * PlayerView that avoids applying an invalid 0:0 aspect ratio.
 */
class ConstrainedAspectRatioPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : PlayerView(context, attrs, defStyle) {

    override fun onContentAspectRatioChanged(contentFrame: AspectRatioFrameLayout?, videoAspectRatio: Float) {
        // Only an exact 0f returns early, so a tiny nonzero ratio such as 0.001f still reaches
        // super.
        if (videoAspectRatio == 0f) {
            return
        }
        super.onContentAspectRatioChanged(contentFrame, videoAspectRatio)
    }
}
