/*
 * Groups the catalog browsing destinations. Each one is a small screen class that passes a key and
 * a left-slide transition to the base Screen and builds its fragment in createFragment. The
 * release lists (artist, album, song, tour, year and manual search) all open
 * BrowseReleasesFragment with a different SearchBy value, text and id. The four list screens each
 * open BrowseByFragment in one BrowseMode, and TripletScreen opens FirstLettersListFragment.
 * Constructor arguments sit in private fields until createFragment runs.
 */
package app.nav.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.browse.di.BrowseByFragment
import app.browse.di.BrowseMode
import app.container.SearchResult
import keys.ScreenKeys
import navigation.Screen as OldScreen
import app.browse.releases.BrowseReleasesFragment
import app.browse.releases.SearchBy
import transition.TransitionType
import browse.FirstLettersListFragment

object CatalogScreens {
    /**
     * Every BrowseReleasesFragment screen here uses the bare class key with nothing appended, so
     * an artist detail screen and, for example, a year screen end up with the same key.
     */
    class ArtistDetailScreen(private val artistId: String, private val artistName: String) : OldScreen<BrowseReleasesFragment>(ScreenKeys.keyOf(BrowseReleasesFragment::class), TransitionType.SLIDE_LEFT) {
        /**
         * The newInstance arguments go in the order search mode, display text, then id: here
         * artistName is the text and artistId is the id.
         */
        override fun createFragment(factory: FragmentFactory): Fragment = BrowseReleasesFragment.newInstance(SearchBy.ByArtist, artistName, artistId)
    }

    /**
     * Takes only a title, so the id slot of newInstance gets a fixed literal rather than anything
     * tied to the album.
     */
    class AlbumScreen(private val title: String) : OldScreen<BrowseReleasesFragment>(ScreenKeys.keyOf(BrowseReleasesFragment::class), TransitionType.SLIDE_LEFT) {
        override fun createFragment(factory: FragmentFactory): Fragment = BrowseReleasesFragment.newInstance(SearchBy.ByAlbum, title, "")
    }

    /**
     * The key appends the mode's simple name, e.g. keyOf(BrowseByFragment::class) + "Artist", so
     * each list mode gets a key distinct from the other three.
     */
    class ArtistsListScreen : OldScreen<BrowseByFragment>(ScreenKeys.keyOf(BrowseByFragment::class) + BrowseMode.Artist::class.simpleName, TransitionType.SLIDE_LEFT) {
        override fun createFragment(factory: FragmentFactory): Fragment = BrowseByFragment.newInstance(BrowseMode.Artist)
    }

    /**
     * Follows the same pattern as ArtistsListScreen: the simple name of BrowseMode.Song is
     * appended to the key, and that same mode is passed to the fragment.
     */
    class SongsListScreen : OldScreen<BrowseByFragment>(ScreenKeys.keyOf(BrowseByFragment::class) + BrowseMode.Song::class.simpleName, TransitionType.SLIDE_LEFT) {
        override fun createFragment(factory: FragmentFactory): Fragment = BrowseByFragment.newInstance(BrowseMode.Song)
    }

    class ToursListScreen : OldScreen<BrowseByFragment>(ScreenKeys.keyOf(BrowseByFragment::class) + BrowseMode.Tour::class.simpleName, TransitionType.SLIDE_LEFT) {
        override fun createFragment(factory: FragmentFactory): Fragment = BrowseByFragment.newInstance(BrowseMode.Tour)
    }

    class YearsListScreen : OldScreen<BrowseByFragment>(ScreenKeys.keyOf(BrowseByFragment::class) + BrowseMode.Year::class.simpleName, TransitionType.SLIDE_LEFT) {
        override fun createFragment(factory: FragmentFactory): Fragment = BrowseByFragment.newInstance(BrowseMode.Year)
    }

    /**
     * With no separate id available, songTitle fills both the text and the id positions of
     * newInstance.
     */
    class SongScreen(private val songTitle: String) : OldScreen<BrowseReleasesFragment>(ScreenKeys.keyOf(BrowseReleasesFragment::class), TransitionType.SLIDE_LEFT) {
        override fun createFragment(factory: FragmentFactory): Fragment = BrowseReleasesFragment.newInstance(SearchBy.BySong, songTitle, songTitle)
    }

    /**
     * The key is the class key alone, so different triplet values give equal keys, and the triplet
     * reaches the fragment only through newInstance.
     */
    class TripletScreen(private val triplet: String) : OldScreen<FirstLettersListFragment>(ScreenKeys.keyOf(FirstLettersListFragment::class), TransitionType.SLIDE_LEFT) {
        override fun createFragment(factory: FragmentFactory): Fragment = FirstLettersListFragment.newInstance(triplet)
    }

    /**
     * tourTitle is the display text and tourId the id, in the same order that ArtistDetailScreen
     * uses.
     */
    class TourScreen(private val tourId: String, private val tourTitle: String) : OldScreen<BrowseReleasesFragment>(ScreenKeys.keyOf(BrowseReleasesFragment::class), TransitionType.SLIDE_LEFT) {
        override fun createFragment(factory: FragmentFactory): Fragment = BrowseReleasesFragment.newInstance(SearchBy.ByTour, tourTitle, tourId)
    }

    /**
     * The year string is passed as both the text and the id, as songTitle is in SongScreen.
     */
    class YearScreen(private val year: String) : OldScreen<BrowseReleasesFragment>(ScreenKeys.keyOf(BrowseReleasesFragment::class), TransitionType.SLIDE_LEFT) {
        override fun createFragment(factory: FragmentFactory): Fragment = BrowseReleasesFragment.newInstance(SearchBy.ByYear, year, year)
    }

    /**
     * Besides the title, which is passed twice as in SongScreen, this screen stores the
     * SearchResult list it was given and hands that same list to newInstance.
     */
    class ManualSearchScreen(private val title: String, private val results: ArrayList<SearchResult>) : OldScreen<BrowseReleasesFragment>(ScreenKeys.keyOf(BrowseReleasesFragment::class), TransitionType.SLIDE_LEFT) {
        override fun createFragment(factory: FragmentFactory): Fragment = BrowseReleasesFragment.newInstance(SearchBy.ByManualSearch, title, title, results)
    }
}
