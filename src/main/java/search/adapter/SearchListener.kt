/*
 * Callbacks from search list rows for a picked result or a submitted query.
 */
package search.adapter

interface SearchListener {
    fun onResultSelected(result: SearchItem.SearchResult)
    fun onQuerySubmitted(query: String)
}
