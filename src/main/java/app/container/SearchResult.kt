/*
 * Serializable contract describing a single search hit with display text and a string identifier.
 */
package app.container

import java.io.Serializable

interface SearchResult : Serializable {

    val imageUrl: String
    val date: String
    val title: String
    val subtitle: String
    val id: String
}
