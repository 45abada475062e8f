/*
 * Maps a search response onto the search list's result item, copying title, match type and results
 * unchanged.
 */
package app.navigation

import app.container.SearchResponse2
import search.adapter.SearchItem

internal fun SearchResponse2.toSearchState(): SearchItem.SearchResult {
    return SearchItem.SearchResult(
        title = this.title,
        matchType = this.matchType,
        subResults = this.searchResults
    )
}
