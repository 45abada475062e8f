package app.navigation

import app.container.SearchResponse2
import search.adapter.SearchItem

/**
 * Copies title, match type and sub-results field by field into a SearchResultItem.
 */
internal fun SearchResponse2.toSearchState(): SearchItem.SearchResultItem {
    return SearchItem.SearchResultItem(
        titleText = this.title,
        matchType = this.matchType,
        subResultList = this.searchResults
    )
}
