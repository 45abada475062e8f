/*
 * Declares one callback that delivers search results already split into five lists: song names,
 * artists, locations, dates and album titles.
 */
package app.core

import app.container.SearchResponse2

/**
 * Callback delivering categorized search results.
 */
interface SearchResultListener {
    fun onSearchResults(
        songNames: ArrayList<SearchResponse2>,
        artists: ArrayList<SearchResponse2>,
        locations: ArrayList<SearchResponse2>,
        dates: ArrayList<SearchResponse2>,
        albumTitles: ArrayList<SearchResponse2>
    )
}
