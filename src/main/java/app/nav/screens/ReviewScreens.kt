/*
 * Groups the release destinations. Three fragment screens, for adding a review, the endless
 * release details and release info, are each keyed by class plus the release id. An activity
 * screen opens VideoPlayerActivity for a release by packing a VideoPlayerConfig into the Intent
 * extras.
 */
package app.nav.screens

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.ActivityScreen as SupportAppScreen
import keys.ScreenKeys
import navigation.Screen as OldScreen
import net.bravatec.livephish.ui.common.release.reviews.add.AddReviewFragment
import net.bravatec.video.VideoPlayerActivity
import app.release.ReleaseData
import releasedetails.ReleaseDetailsEndlessFragment
import releaseinfo.ReleaseInfoFragment
import transition.TransitionType
import app.video.ContentStates
import app.video.VideoPlayerConfig
import app.video.util.putVideoConfig

object ReviewScreens {
    /**
     * The key is built from data.id when the screen is constructed, while the whole ReleaseData is
     * kept and later passed to AddReviewFragment.
     */
    class AddReviewScreen(private val data: ReleaseData) : OldScreen<AddReviewFragment>(ScreenKeys.keyOf(AddReviewFragment::class) + data.id, TransitionType.SLIDE_UP) {
        override fun createFragment(factory: FragmentFactory): Fragment = AddReviewFragment.newInstance(data)
    }

    /**
     * ReleaseScreen and ReleaseInfoScreen for the same releaseId still get different keys, because
     * their class prefixes differ.
     */
    class ReleaseScreen(private val releaseId: String) : OldScreen<ReleaseDetailsEndlessFragment>(ScreenKeys.keyOf(ReleaseDetailsEndlessFragment::class) + releaseId, TransitionType.SLIDE_LEFT) {
        override fun createFragment(factory: FragmentFactory): Fragment = ReleaseDetailsEndlessFragment.newInstance(releaseId)
    }

    class ReleaseInfoScreen(private val releaseId: String) : OldScreen<ReleaseInfoFragment>(ScreenKeys.keyOf(ReleaseInfoFragment::class) + releaseId, TransitionType.SLIDE_LEFT) {
        override fun createFragment(factory: FragmentFactory): Fragment = ReleaseInfoFragment.newInstance(releaseId)
    }

    class VideoPlayerScreen(private val releaseId: String) : SupportAppScreen {
        override fun createIntent(context: Context): Intent {
            // Starts in the Idle state with the release id as containerId and passes no webcast,
            // so the webcast is left to the config's default.
            val vc = VideoPlayerConfig(ContentStates.Idle, containerId = releaseId)
            return Intent(context, VideoPlayerActivity::class.java).putExtras(Bundle().putVideoConfig(vc))
        }
    }
}
