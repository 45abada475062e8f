/*
 * Row kinds of the search list. BrowseAdapter uses their ordinals as RecyclerView view types.
 */
package search.adapter

enum class ViewType {
    Header,
    RecentSearch,
    SearchResult,
}
