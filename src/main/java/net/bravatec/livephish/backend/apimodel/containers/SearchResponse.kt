package net.bravatec.livephish.backend.apimodel.containers

import app.catalog2.SearchResults
import com.google.gson.annotations.SerializedName

/**
 * Wraps the search payload under the `Response` key. The inner list of type containers is
 * nullable, so callers must treat a missing list separately from an empty one.
 */
data class SearchResponse(
    @field:SerializedName("Response")
    val response: ResponseWrapper
) {

    /**
     * A container that contains a response from the API's `catalogSearchTypeContainers`
     * property
     *
     * @param matchType An integer that describes what the entered search terms matched
     * @param results A list of containers describing the results of this and may contain
     *      zero or more items
     */
    data class CatalogSearchTypeContainer(
        @JvmField @field:SerializedName("matchType")
        val matchType: Int,

        @JvmField @field:SerializedName("catalogSearchContainers")
        var results: ArrayList<CatalogSearchContainer>
    ) {

        /**
         * Converts each of [results] to a [SearchResults]
         *
         * @return A list containing the converted results in the same order
         */
        fun toSearchResultsContainers(): List<SearchResults> {
            // Builds a new list on each call, so replacing or editing the mutable results later
            // does not change lists already returned. Empty results give an empty list.
            return results.map { it.toSearchResultsContainer() }
        }
    }

    /**
     * A container that contains a response from the API's `Response` property
     *
     * @param results A list of containers describing the results of search and may contain
     *      zero or more elements
     */
    data class ResponseWrapper(
        @JvmField @field:SerializedName("catalogSearchTypeContainers")
        val results: ArrayList<CatalogSearchTypeContainer>?
    )

    /**
     * These values are compared against matchType. A matchType outside 1 to 6 has no constant
     * here, so matching code should tolerate unknown values.
     */
    companion object {
        /**
         * Corresponds to the `matchType` value of `1` in the response. This
         * is returned when user input matches an artist name
         */
        const val ARTIST = 1

        /**
         * Corresponds to the `matchType` value of `2` in the response. This
         * is returned when user input matches an item in the song catalog
         */
        const val SONG = 2

        /**
         * Corresponds to the `matchType` value of `3` in the response. This
         * is returned when user input matches a venue name
         */
        const val VENUE_NAME = 3

        /**
         * Corresponds to the `matchType` value of `4` in the response. This
         * is returned when user input matches a city name of a venue
         */
        const val VENUE_CITY = 4

        /**
         * Corresponds to the `matchType` value of `5` in the response. This
         * is returned when user input matches a performance date of a show
         */
        const val PERFORMANCE_DATE = 5

        /**
         * Corresponds to the `matchType` value of `6` in the response. This
         * is returned when user input matches the title of an album
         */
        const val ALBUM_TITLE = 6
    }
}
