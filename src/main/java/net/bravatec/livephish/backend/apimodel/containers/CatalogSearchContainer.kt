/*
 * Reads a catalog search reply from JSON and offers it two ways: as a SearchResponse2 over the raw
 * items, and as a SearchResults built from converted items.
 */
package net.bravatec.livephish.backend.apimodel.containers

import app.catalog2.SearchResults
import app.container.SearchResponse2
import app.container.SearchResult
import com.google.gson.annotations.SerializedName
import net.bravatec.livephish.backend.apimodel.data.CatalogSearchResult

data class CatalogSearchContainer(
        @SerializedName("catalogSearchResultItems")
        var resultItems: ArrayList<CatalogSearchResult>,
        @SerializedName("scHeader")
        var scHeader: String?,
        @SerializedName("matchType")
        override var matchType: Int,
        @SerializedName("strMatchType")
        var strMatchType: String?,
        @SerializedName("matchedStr")
        override var title: String): SearchResponse2 {

    /**
     * Builds a fresh list on every read, so a caller that changes it leaves resultItems untouched.
     */
    override val searchResults: ArrayList<SearchResult>
        get() = ArrayList(resultItems)

    /**
     * Converts each item with toSearchResult and keeps their order; an empty resultItems gives an
     * empty list.
     */
    fun toSearchResultsContainer(): SearchResults {
        return SearchResults(matchType, title,
                arrayListOf(*resultItems.map { catalogSearchResult -> catalogSearchResult.toSearchResult() }
                        .toTypedArray()))
    }

}
