/*
 * Playlist sort choices, each carrying a fixed analyticsSortType string.
 */
package app.ui.sort

enum class PlaylistSortOption(val analyticsSortType: String) : SortOption {
    RecentlyCreated("recently created"),
    Name("name");

}
