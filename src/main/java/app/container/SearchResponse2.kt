/*
 * Contract for a titled search response holding mutable results and an integer match type.
 */
package app.container

import java.util.ArrayList

interface SearchResponse2 {

    val title: String
    val searchResults: ArrayList<SearchResult>
    val matchType: Int
}
