/*
 * Groups a titled list of search items under an integer match type.
 */
package app.catalog2

import java.io.Serializable

/**
 * The list is typed as java.util.ArrayList, which is Serializable, rather than as the Kotlin List
 * interface.
 */
class SearchResults constructor(
    val matchType:Int,
    val title: String,
    val searchResults: java.util.ArrayList<SearchItem>
) : Serializable {
    companion object {

        const val MATCH_TYPE_1 = 1
        const val MATCH_TYPE_2 = 2
        const val MATCH_TYPE_3 = 3
        const val MATCH_TYPE_4 = 4
        const val MATCH_TYPE_5 = 5
        const val MATCH_TYPE_6 = 6
    }
}
