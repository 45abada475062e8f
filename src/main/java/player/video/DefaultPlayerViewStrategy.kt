/*
 * Binds a video player screen's controls to a VideoPlayerStateManager and keeps them in step with
 * its state. Button clicks set up in setupViews go to the state manager, or to playbackManager for
 * seeks. Each state update reaches renderState through a listener registered in onAttach and
 * removed in onDetach. While the user scrubs the time bar, the shared seeking flag blocks
 * rendering and the visible controls are hidden; updateVisibilities brings them back when the
 * scrub stops. The class also runs the chapters drawer, handles back presses and moves the
 * controls on orientation changes.
 */
package player.video

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.playback.core.PlayerControl
import app.playback.media.MediaBitmapLoader
import app.playback.model.PlayableItem
import app.pip.PictureInPictureController
import app.util.setTextOrHide
import app.video.util.ensureLeadingChapter
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.mediarouter.app.MediaRouteDialogFactory
import com.github.vkay94.timebar.YouTubeTimeBarPreview
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ui.TimeBar as ExoTimeBar
import logging.Logger
import net.bravatec.livephish.R
import strategy.PlayerViewStrategy
import ui.timebar.Chapter
import ui.timebar.Segment
import ui.timebar.TimeBar
import video.pip.state.PlayerStateListener
import video.pip.state.VideoPlayerState
import video.pip.state.VideoPlayerStateManager

/**
 * The base strategy receives playbackManager. The views are looked up lazily from rootView, so the
 * view tree must be present before the first view access.
 */
class DefaultPlayerViewStrategy(
    private val rootView: View,
    playbackManager: PlayerControl,
    private val mediaBitmapLoader: MediaBitmapLoader,
    private val pictureInPictureManager: PictureInPictureController,
    private val stateManager: VideoPlayerStateManager,
    private val mediaRouteDialogFactory: MediaRouteDialogFactory,
    private val videoChaptersAdapter: VideoChaptersAdapter,
    private val context: Context
) : PlayerViewStrategy(playbackManager) {

    /**
     * True between onScrubStart and onScrubStop; while it is set, renderState ignores every
     * incoming state.
     */
    private var seeking = false
    /**
     * Built on first access, so no view lookup happens when the strategy is constructed.
     */
    private val views by lazy { PlayerViews(rootView) }
    /**
     * Tint for enabled control icons; setButtonEnabled switches between this colour and
     * disabledColor.
     */
    private val whiteColor by lazy {
        ContextCompat.getColor(context, R.color.white)
    }
    private val disabledColor by lazy {
        ContextCompat.getColor(context, R.color.video_disabled_control)
    }

    override fun getControlView() = views.playerControls

    override fun getPlayerView() = views.playerView
    override fun getContentView() = views.contentFrame

    /**
     * The controls are hidden before picture-in-picture starts.
     */
    private fun hideAndExit() {
        views.playerControls.hide()
        pictureInPictureManager.enterPictureInPictureMode()
    }

    /**
     * These listener fields are the same instances that onDetach removes, so the calls are
     * balanced.
     */
    override fun onAttach() {
        super.onAttach()
        stateManager.attach()
        stateManager.addStateListener(stateListener)
        views.progressBar.addListener(chapterListener)
        views.progressBar.addListener(scrubListener)
    }

    override fun onDetach() {
        super.onDetach()
        stateManager.detach()
        stateManager.removeStateListener(stateListener)
        views.progressBar.removeListener(chapterListener)
        views.progressBar.removeListener(scrubListener)
    }

    override fun setupViews() {
        views.buttonClose.setOnClickListener {
            goBack()
        }
        views.buttonRewind.setOnClickListener {
            stateManager.seekBackward()
        }
        views.buttonFastForward.setOnClickListener {
            stateManager.seekForward()
        }
        views.buttonPause.setOnClickListener {
            stateManager.pausePlayback()
        }
        views.buttonPlay.setOnClickListener {
            stateManager.playOrRetry()
        }
        views.buttonPreviousChapter.setOnClickListener {
            stateManager.seekToPreviousChapter()
        }
        views.buttonNextChapter.setOnClickListener {
            stateManager.seekToNextChapter()
        }
        views.buttonChapters.setOnClickListener {
            views.drawer.openDrawer(Gravity.END)
        }
        views.buttonEnterPip.setOnClickListener {
            hideAndExit()
        }
        views.buttonToggleOrientation.setOnClickListener {
            stateManager.toggleOrientationLock()
        }
        views.buttonGoLive.setOnClickListener {
            // The media item's default position, which for a live stream is its live edge.
            playbackManager.seekTo(C.TIME_UNSET)
        }
        views.buttonMediaRouter.setAlwaysVisible(true)
        views.buttonMediaRouter.setFactory(mediaRouteDialogFactory)

        views.progressBar.reset()
        views.progressBar.setPreviewLoader(views.chapterPreview)

        views.chapterPreview.durationPerFrame(Long.MAX_VALUE)
        views.chapterPreview.previewListener(object : YouTubeTimeBarPreview.Listener {

            override fun loadThumbnail(imageView: ImageView, position: Long) {
                imageView.isVisible = false
            }
        })

        setupDrawerAndChapters()
    }

    /**
     * Only onScrubStop calls this, to undo the hiding done in onScrubStart, and it reads the
     * manager's current state. For example, if shouldPlayWhenReady is true and isBuffering is
     * false, pause is shown and play is hidden; if isBuffering is true, both are hidden and the
     * buffering view is shown.
     */
    private fun updateVisibilities() {
        val state = stateManager.state
        views.buttonPlay.isVisible = !(state.shouldPlayWhenReady || state.isBuffering)
        views.buttonPause.isVisible = state.shouldPlayWhenReady && !state.isBuffering
        views.viewBuffering.isVisible = state.isBuffering
        views.buttonRewind.visibility = View.VISIBLE
        views.buttonFastForward.visibility = View.VISIBLE
        views.buttonPreviousChapter.isVisible = !state.chapters.isEmpty()
        views.buttonNextChapter.isVisible = !state.chapters.isEmpty()
        views.imageSony.isVisible = state.quality == PlayableItem.AudioQuality.Sony360
        views.buttonChapters.isVisible = state.hasMultipleChapters
        // Sony360 and Unknown quality hide the cast button.
        views.buttonMediaRouter.isVisible = !CAST_EXCLUDED_TYPES.contains(state.quality)
        views.buttonEnterPip.visibility = View.VISIBLE
        views.buttonToggleOrientation.visibility = View.VISIBLE
        views.liveLabel.isVisible = state.isLive
        views.buttonGoLive.isVisible = state.canGoLive
    }

    /**
     * Only views that are visible now are made INVISIBLE. Hidden views stay hidden, and the layout
     * keeps its space, so the time bar does not move under the finger.
     */
    private val scrubListener = object : ExoTimeBar.OnScrubListener {
        override fun onScrubStart(timeBar: ExoTimeBar, position: Long) {
            seeking = true
            views.allViews
                .filter { it.isVisible }
                .forEach { it.visibility = View.INVISIBLE }
        }

        override fun onScrubMove(timeBar: ExoTimeBar, position: Long) {
            // no-op
        }

        // A cancelled scrub and a finished one restore the views the same way.
        override fun onScrubStop(timeBar: ExoTimeBar, position: Long, canceled: Boolean) {
            seeking = false
            updateVisibilities()
        }
    }

    private val chapterListener = object : TimeBar.TimeBarListener {
        override fun onScrubMove(timeBar: TimeBar, newSegment: Segment?) {
            // no op
        }

        // Shows the title of the chapter the scrub ended on.
        override fun onScrubStop(timeBar: TimeBar, newChapter: Chapter, drag: Boolean) {
            views.textChapter.setTextOrHide(newChapter.title)
        }
    }

    /**
     * Sends each state from the manager to renderState.
     */
    private val stateListener = PlayerStateListener(::renderState)

    /**
     * States that arrive during a scrub are dropped, not queued. After the scrub, only
     * visibilities are restored at once; text, icons and enabled states wait for the next state
     * update.
     */
    private fun renderState(state: VideoPlayerState) {
        if (!seeking) {
            Logger.debug("Rendering state: $state")
            with(views) {
                textArtist.text = state.artistName
                textLocation.text = state.subtitle
                imageSony.isVisible = state.quality == PlayableItem.AudioQuality.Sony360

                // ensureLeadingChapter works on a copy made by toMutableList, so state.chapters
                // itself is left unchanged.
                val chapters = state.chapters.toMutableList().ensureLeadingChapter()
                // Assigning only on change avoids pushing an equal chapter list into the time bar
                // on every state update.
                if (progressBar.chapters != chapters) {
                    progressBar.chapters = chapters
                }

                val artworkUri = state.artworkUri
                // Artwork is requested only while the player has none. Once a bitmap is set, later
                // artworkUri changes are not loaded. A null bitmap leaves the artwork null, so the
                // next state tries again.
                if (views.playerView.defaultArtwork == null && artworkUri != null) {
                    mediaBitmapLoader.load(artworkUri) { _, bitmap ->
                        views.playerView.defaultArtwork =
                            when {
                                bitmap != null -> BitmapDrawable(this@DefaultPlayerViewStrategy.context.resources, bitmap)
                                else -> null
                            }
                    }
                }

                viewBuffering.isVisible = state.isBuffering
                buttonPlay.isVisible = !(state.shouldPlayWhenReady || state.isBuffering)
                buttonPause.isVisible = state.shouldPlayWhenReady && !state.isBuffering
                // Visibility depends on the raw chapter list, not on the padded list passed to the
                // progress bar.
                buttonPreviousChapter.isVisible = !state.chapters.isEmpty()
                buttonNextChapter.isVisible = !state.chapters.isEmpty()
                // Disabled buttons stay visible but are greyed out by setButtonEnabled.
                buttonPreviousChapter.setButtonEnabled(state.canSkipToPreviousChapter)
                buttonNextChapter.setButtonEnabled(state.canSkipToNextChapter)
                buttonRewind.setButtonEnabled(state.canRewind)
                buttonFastForward.setButtonEnabled(state.canFastForward)
                buttonEnterPip.setButtonEnabled(state.canEnterPictureInPicture)
                // The icon shows the orientation a tap would switch to: in landscape it offers
                // portrait.
                buttonToggleOrientation.setImageResource(
                    when {
                        state.isLandscape -> R.drawable.ic_enter_portrait
                        else -> R.drawable.ic_enter_landscape
                    }
                )

                buttonChapters.isVisible = state.hasMultipleChapters
                // The drawer list gets the raw chapters, without the leading chapter added for the
                // progress bar.
                videoChaptersAdapter.setChapters(state.chapters)
                buttonMediaRouter.setCastAvailable(state.canStartCast && !CAST_EXCLUDED_TYPES.contains(state.quality))
                liveLabel.isVisible = state.isLive
                buttonGoLive.isVisible = state.canGoLive
            }
        }
    }

    /**
     * Turns off clicks and tints the button's current drawable. If the button has no drawable,
     * setTint receives null.
     */
    private fun ImageView.setButtonEnabled(isEnabled: Boolean) {
        this.isEnabled = isEnabled
        val color = when {
            isEnabled -> whiteColor
            else -> disabledColor
        }
        DrawableCompat.setTint(drawable, color)
    }

    private fun setupDrawerAndChapters() {
        views.apply {
            chaptersLayout.addOnLayoutChangeListener(
                object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removed before the layout params change, because setting them triggers
                        // another layout that would call this listener again. As a result, the
                        // width is copied from rootView only once, on the first layout.
                        view.removeOnLayoutChangeListener(this)
                        val layoutParams = view.layoutParams
                        layoutParams.width = rootView.width
                        view.layoutParams = layoutParams
                    }
                }
            )
            // locked closed: the drawer is opened only from the chapters button
            drawer.setDrawerLockMode(1)
            // Picking a chapter seeks to its start and closes the drawer.
            videoChaptersAdapter.setOnChapterSelectedListener {
                playbackManager.seekTo(it.startTimeMs)
                drawer.closeDrawer(Gravity.END)
            }
            chaptersRecycler.run {
                layoutManager = LinearLayoutManager(this@DefaultPlayerViewStrategy.context)
                adapter = videoChaptersAdapter
                // Change animations are off, so items that are rebound when setChapters runs on
                // each state do not cross-fade.
                itemAnimator = DefaultItemAnimator().also { it.setSupportsChangeAnimations(false) }
                addItemDecoration(
                    DividerItemDecoration(this@DefaultPlayerViewStrategy.context, DividerItemDecoration.VERTICAL).apply {
                        setDrawable(ColorDrawable(ContextCompat.getColor(this@DefaultPlayerViewStrategy.context, R.color.chapters_divider)))
                    }
                )
            }
            chaptersToolbar.run {
                setNavigationOnClickListener {
                    drawer.closeDrawer(Gravity.END)
                }
            }
        }
    }

    /**
     * setPadding takes pixels, so the sides get 20 px in portrait and 10 px in landscape. Top and
     * bottom padding are kept.
     */
    private fun applyOrientationPadding(isPortrait: Boolean) {
        val padding = when {
            isPortrait -> PORTRAIT_PADDING
            else -> LANDSCAPE_PADDING
        }
        views.playerControls.setPadding(
            padding,
            views.playerControls.paddingTop,
            padding,
            views.playerControls.paddingBottom
        )
    }

    /**
     * The two biases always add up to 1. A right bias of 0.6 gives rewind 0.4, and a right bias of
     * 0.32 gives rewind 0.68.
     */
    private fun applyRightButtonBias(rightButtonBias: Float) {
        val leftButtonBias = 1 - rightButtonBias
        views.buttonRewind.updateLayoutParams<ConstraintLayout.LayoutParams> {
            horizontalBias = leftButtonBias
        }
        views.buttonFastForward.updateLayoutParams<ConstraintLayout.LayoutParams> {
            horizontalBias = rightButtonBias
        }
    }

    /**
     * This is the only caller of the bias and padding helpers, so both follow the orientation
     * reported by each configuration change.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        applyRightButtonBias(
            when {
                newConfig.orientation == Configuration.ORIENTATION_PORTRAIT -> PORTRAIT_BIAS
                else -> LANDSCAPE_BIAS
            }
        )
        applyOrientationPadding(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
    }

    /**
     * An open chapters drawer uses the back press to close itself. Only when the drawer is closed
     * does the base strategy handle back.
     */
    override fun onBackPressed(): Boolean {
        if (views.drawer.isDrawerOpen(Gravity.END)) {
            views.drawer.closeDrawer(Gravity.END)
            return true
        }
        return super.onBackPressed()
    }

    /**
     * The buffering overlay gets the same padding as the base strategy, so it stays inside the
     * same area.
     */
    override fun onPaddingChanged(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        super.onPaddingChanged(left, top, right, bottom)
        views.viewBuffering.setPadding(left, top, right, bottom)
    }

    companion object {
        private const val PORTRAIT_BIAS = 0.6f
        private const val LANDSCAPE_BIAS = 0.32f
        private const val PORTRAIT_PADDING = 20
        private const val LANDSCAPE_PADDING = 10
        /**
         * Both updateVisibilities and renderState check this list: it hides the cast button in the
         * first and marks cast unavailable in the second.
         */
        private val CAST_EXCLUDED_TYPES = listOf(PlayableItem.AudioQuality.Sony360, PlayableItem.AudioQuality.Unknown)
    }
}
