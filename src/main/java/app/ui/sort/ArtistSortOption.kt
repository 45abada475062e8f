/*
 * Sort choices for artists, as SortOption values, including Artist.
 */
package app.ui.sort

enum class ArtistSortOption : SortOption {
    RecentlyAdded,
    Artist,
    Location,
    Newest,
    Oldest
}
