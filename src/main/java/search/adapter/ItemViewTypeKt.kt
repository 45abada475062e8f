/*
 * Maps each SearchItem subclass to its ViewType. Because SearchItem is sealed, the when is
 * exhaustive, and adding a new subclass fails compilation until it is mapped here.
 */
package search.adapter

fun SearchItem.viewType(): ViewType {
    return when (this) {
        is SearchItem.Header -> ViewType.Header
        is SearchItem.RecentSearch -> ViewType.RecentSearch
        is SearchItem.SearchResult -> ViewType.SearchResult
    }
}
