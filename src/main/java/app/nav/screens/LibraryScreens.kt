/*
 * Declares the library destinations. These are fragment screens for offline content, playlists,
 * queue, webcasts, webcast details and barcode scanning, plus one activity screen that starts
 * VideoPlayerActivity for a webcast. The fragment screens pass a class key, and sometimes a
 * transition, to the base Screen. The activity screen instead builds an Intent whose extras carry
 * a VideoPlayerConfig written by putVideoConfig.
 */
package app.nav.screens

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.barcodescanner.BarcodeScannerFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.ActivityScreen as SupportAppScreen
import keys.ScreenKeys
import navigation.Screen as OldScreen
import net.bravatec.livephish.ui.stash.playlists.PlaylistsFragment
import net.bravatec.livephish.ui.stash.queue.QueueFragment
import net.bravatec.livephish.ui.stash.webcasts.WebcastsFragment
import net.bravatec.video.VideoPlayerActivity
import offline.OfflineFragment
import transition.TransitionType
import app.video.ContentStates
import app.video.VideoPlayerConfig
import app.video.util.putVideoConfig
import app.webcast.WebcastData
import webcast.WebcastDetailsFragment

object LibraryScreens {

    /**
     * Slides up, like BarcodeScannerScreen; the screens here that name no transition take the base
     * constructor's default.
     */
    class OfflineScreen : OldScreen<OfflineFragment>(ScreenKeys.keyOf(OfflineFragment::class), TransitionType.SLIDE_UP) {

        override fun createFragment(factory: FragmentFactory): Fragment = OfflineFragment.newInstance()

    }

    class PlaylistsScreen : OldScreen<PlaylistsFragment>(ScreenKeys.keyOf(PlaylistsFragment::class)) {

        override fun createFragment(factory: FragmentFactory): Fragment = PlaylistsFragment.newInstance()

    }

    class QueueScreen : OldScreen<QueueFragment>(ScreenKeys.keyOf(QueueFragment::class)) {

        override fun createFragment(factory: FragmentFactory): Fragment = QueueFragment.newInstance()

    }

    class WebcastPlayerScreen(private val webcastData: WebcastData) : SupportAppScreen {

        override fun createIntent(context: Context): Intent {
            // Because of the safe call, a WebcastData without a webcast yields a config whose
            // containerId and webcast are both null. The state is Active, unlike the Idle state
            // that ReviewScreens uses for release video.
            val vc = VideoPlayerConfig(ContentStates.Active, containerId = webcastData.webcast?.id, webcast = webcastData.webcast)

            return Intent(context, VideoPlayerActivity::class.java).putExtras(Bundle().putVideoConfig(vc))
        }

    }

    /**
     * The key leaves out webcastId, so detail screens for different webcasts share one key.
     */
    class WebcastScreen(private val webcastId: String) : OldScreen<WebcastDetailsFragment>(ScreenKeys.keyOf(WebcastDetailsFragment::class)) {

        override fun createFragment(factory: FragmentFactory): Fragment = WebcastDetailsFragment.newInstance(webcastId)

    }
    class BarcodeScannerScreen : OldScreen<BarcodeScannerFragment>(ScreenKeys.keyOf(BarcodeScannerFragment::class), TransitionType.SLIDE_UP) {

        override fun createFragment(factory: FragmentFactory): Fragment = BarcodeScannerFragment.newInstance()

    }

    class WebcastsScreen : OldScreen<WebcastsFragment>(ScreenKeys.keyOf(WebcastsFragment::class)) {

        override fun createFragment(factory: FragmentFactory): Fragment = WebcastsFragment.newInstance()

    }

}
