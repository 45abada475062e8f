/*
 * The closed set of row models for the search list. Data class equality lets BrowseAdapter compare
 * their fields directly.
 */
package search.adapter

sealed class SearchItem {
    data class Header(
        val text: String,
        val type: TextStyle
    ) : SearchItem()

    data class RecentSearch(
        val query: String
    ) : SearchItem()

    /**
     * The sub-results are compared element by element when BrowseAdapter diffs the list.
     */
    data class SearchResult(
        val title: String,
        val matchType: Int,
        val subResults: List<app.container.SearchResult>
    ) : SearchItem()
}
