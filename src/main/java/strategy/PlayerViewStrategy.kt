package strategy

import android.app.Activity
import android.content.ContextWrapper
import android.content.res.Configuration
import android.view.View
import app.playback.core.PlayerControl
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.PlayerView

/**
 * How the video screen's views show and drive the app's player: the screen creates one over its
 * view ([Factory]), calls [setupViews] and [onAttach] when the view is made and [onDetach] when it
 * goes; attaching puts the player in the strategy's PlayerView.
 */
abstract class PlayerViewStrategy(protected val playbackManager: PlayerControl) {

    abstract fun getControlView(): PlayerControlView

    abstract fun getPlayerView(): PlayerView

    abstract fun getContentView(): View

    abstract fun setupViews()

    // PlayerControl's detach gives a view the player and its attach takes it back (as
    // PlayerViewHelper calls them).
    open fun onAttach() {
        playbackManager.detachPlayerView(getPlayerView())
    }

    open fun onDetach() {
        playbackManager.attachPlayerView(getPlayerView())
    }

    open fun onConfigurationChanged(newConfig: Configuration) {}

    /** True when the strategy took the Back press. */
    open fun onBackPressed(): Boolean = false

    open fun onPaddingChanged(left: Int, top: Int, right: Int, bottom: Int) {
        getControlView().setPadding(left, top, right, bottom)
    }

    /** Leaves the screen: finishes the activity that shows the player. */
    protected fun goBack() {
        var context = getPlayerView().context
        while (context !is Activity && context is ContextWrapper) context = context.baseContext
        (context as? Activity)?.finish()
    }

    fun interface Factory {
        fun create(view: View): PlayerViewStrategy
    }
}
