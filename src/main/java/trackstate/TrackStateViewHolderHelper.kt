/*
 * Applies a TrackState to a play indicator and an optional loading indicator by setting their
 * visibility and starting or stopping their frame animations.
 */
package trackstate

import android.graphics.drawable.AnimationDrawable
import android.widget.ImageView
import androidx.core.view.isVisible

object TrackStateViewHolderHelper {
    fun updateIndicators(
        trackState: TrackState,
        playIndicator: ImageView,
        loadingIndicator: ImageView?
    ) {
        // Safe casts leave the animation null when a drawable is not an AnimationDrawable, and the
        // start and stop calls are then skipped.
        val playAnimation = (playIndicator.drawable as? AnimationDrawable)
        val loadingAnimation = (loadingIndicator?.drawable as? AnimationDrawable)

        // Paused keeps the play indicator visible with its animation stopped, while None hides it.
        playIndicator.isVisible = trackState in listOf(TrackState.Playing, TrackState.Paused)
        loadingIndicator?.isVisible = trackState == TrackState.Loading
        when (trackState) {
            TrackState.None, TrackState.Paused -> {
                loadingAnimation?.stop()
                playAnimation?.stop()
            }

            TrackState.Playing -> {
                loadingAnimation?.stop()
                playAnimation?.start()
            }

            TrackState.Loading -> {
                playAnimation?.stop()
                loadingAnimation?.start()
            }
        }
    }
}
