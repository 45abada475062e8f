/*
 * Defines the screen that opens BrowseVideosFragment for one artist and slides it in from the
 * left.
 */
package app.nav.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import keys.ScreenKeys
import navigation.Screen as OldScreen
import transition.TransitionType
import app.sorting.BrowseVideosFragment

object ArtistScreens {
    /**
     * The key adds artistId to the class key, so two artists give two keys; artistName reaches
     * only the fragment.
     */
    class ArtistInfoScreen(
        private val artistId: String,
        private val artistName: String
    ) : OldScreen<BrowseVideosFragment>(ScreenKeys.keyOf(BrowseVideosFragment::class) + artistId, TransitionType.SLIDE_LEFT) {
        override fun createFragment(factory: FragmentFactory): Fragment = BrowseVideosFragment.newInstance(artistId, artistName)
    }
}
