/*
 * Finds the video screen's views and keeps them so callers can reach each one through a property.
 * Each property runs findViewById only on its first read and then reuses the result. The !! makes
 * a missing id throw on that first read. The drawer and chapter views are searched from rootView,
 * while the controls and custom overlays are searched only inside playerView. allViews gathers a
 * subset of the controls into one list, and reading it resolves every view it contains.
 */
package player.video

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView

import com.github.vkay94.timebar.YouTubeTimeBar
import com.github.vkay94.timebar.YouTubeTimeBarPreview
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.PlayerView

import net.bravatec.livephish.R
import net.bravatec.livephish.player.chromecast.DefaultMediaRouteButton

/**
 * Container of Views we need to interact with on the Video screen
 */
internal class PlayerViews(private val rootView: View) {

    /**
     * Searched from rootView, unlike the control lookups further down, which stay inside
     * playerView's subtree.
     */
    val chaptersLayout: LinearLayout by lazy { rootView.findViewById<LinearLayout>(R.id.video_chapters)!! }
    val drawer: DrawerLayout by lazy { rootView.findViewById<DrawerLayout>(R.id.drawer)!! }
    val chaptersRecycler: RecyclerView by lazy { rootView.findViewById<RecyclerView>(R.id.video_chapters_recycler_view)!! }
    val chaptersToolbar: Toolbar by lazy { rootView.findViewById<Toolbar>(R.id.chapters_toolbar)!! }

    // The PlayerView
    val playerView: PlayerView by lazy { rootView.findViewById<PlayerView>(R.id.video_player_view)!! }

    /**
     * Resolved through playerView, so the first read here also resolves playerView.
     */
    val playerControls: PlayerControlView by lazy { playerView.findViewById<PlayerControlView>(R.id.exo_controller)!! }

    /**
     * Like playerControls, this is found only within the player's own hierarchy.
     */
    val contentFrame: View by lazy { playerView.findViewById<View>(R.id.exo_content_frame)!! }


    // Our custom Views
    val buttonClose: View by lazy { playerView.findViewById<View>(R.id.button_close)!! }
    val buttonPlay: View by lazy { playerView.findViewById<View>(R.id.button_play)!! }
    val buttonPause: View by lazy { playerView.findViewById<View>(R.id.button_pause)!! }
    val viewBuffering: View by lazy { playerView.findViewById<View>(R.id.view_buffering)!! }
    /**
     * Declared as ImageView so callers can set its image without a cast; the views above only need
     * View members.
     */
    val buttonRewind: ImageView by lazy { playerView.findViewById<ImageView>(R.id.button_rewind)!! }
    val buttonFastForward: ImageView by lazy { playerView.findViewById<ImageView>(R.id.button_fast_forward)!! }
    val buttonPreviousChapter: ImageView by lazy { playerView.findViewById<ImageView>(R.id.button_previous_chapter)!! }
    val buttonNextChapter: ImageView by lazy { playerView.findViewById<ImageView>(R.id.button_next_chapter)!! }
    val buttonEnterPip: ImageView by lazy { playerView.findViewById<ImageView>(R.id.button_enter_pip)!! }
    /**
     * Declared with its concrete route-button type so callers can use members beyond those of
     * View.
     */
    val buttonMediaRouter: DefaultMediaRouteButton by lazy { playerView.findViewById<DefaultMediaRouteButton>(R.id.button_mediarouter)!! }
    val buttonChapters: View by lazy { playerView.findViewById<View>(R.id.button_chapters)!! }
    val buttonToggleOrientation: ImageView by lazy { playerView.findViewById<ImageView>(R.id.button_toggle_orientation)!! }

    /**
     * The text views, buttonClose and chapterPreview are not in allViews, so code that iterates
     * allViews leaves them alone.
     */
    val textArtist: TextView by lazy { playerView.findViewById<TextView>(R.id.text_artist)!! }
    val textLocation: TextView by lazy { playerView.findViewById<TextView>(R.id.text_location)!! }
    val textChapter: TextView by lazy { playerView.findViewById<TextView>(R.id.text_chapter)!! }
    val imageSony: View by lazy { playerView.findViewById<View>(R.id.image_sony)!! }
    /**
     * If the layout puts a widget of another type under exo_progress, the first read throws
     * ClassCastException instead of returning null.
     */
    val progressBar: YouTubeTimeBar by lazy { playerView.findViewById<YouTubeTimeBar>(R.id.exo_progress)!! }
    val chapterPreview: YouTubeTimeBarPreview by lazy { playerView.findViewById<YouTubeTimeBarPreview>(R.id.view_chapter_preview)!! }

    val buttonGoLive: View by lazy { playerView.findViewById<View>(R.id.button_go_live)!! }
    val liveLabel: View by lazy { playerView.findViewById<View>(R.id.live_label)!! }


    // The player's control views, as one list
    val allViews: List<View> by lazy {
        // A control must be listed here to be reached by callers that iterate allViews; the order
        // follows this list, not the layout.
        listOf(
            buttonPlay,
            buttonPause,
            viewBuffering,
            buttonRewind,
            buttonFastForward,
            buttonPreviousChapter,
            buttonNextChapter,
            imageSony,
            buttonChapters,
            buttonMediaRouter,
            buttonEnterPip,
            buttonToggleOrientation,
            buttonGoLive,
            liveLabel,
        )
    }
}
