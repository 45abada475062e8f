/*
 * Sort choices offered for albums, as SortOption values.
 */
package app.ui.sort

enum class AlbumSortOption: SortOption {
    RecentlyAdded,
    Location,
    Newest,
    Oldest
}
