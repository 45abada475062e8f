/*
 * Lists the library's promo shelves, regular shelves and categories as values of the two nested
 * enums; both shelf getters return the same LibraryShelf type, so any shelf value can appear in
 * either list.
 */
package policy

interface LibraryFilters {
    fun getPromoShelves(): List<LibraryShelf>
    fun getShelves(): List<LibraryShelf>
    fun getCategories(): List<LibraryCategory>
    enum class LibraryCategory {
        Events,
        Purchased,
        Playlists,
        ShowsAndAlbums,
        Downloads
    }
    enum class LibraryShelf {
        AvailableShows,
        FreeWeeklyArchives,
        FeaturedArtists,
        LiveAudioStreams,
        RecentlyAddedShows,
        Recommendations,
        MostPopularShows,
        Promo1Releases,
        Promo2Releases,
        WeeklyArchives,
        TopSongs,
        Sony360Shows,
        SmallSpaceData,
        MediumSpaceData,
        HomePromoBanner
    }
}
