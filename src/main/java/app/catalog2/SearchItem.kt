/*
 * Holds one search hit's display fields as a Java-serializable value.
 */
package app.catalog2

import java.io.Serializable
import java.util.Date

class SearchItem (
    val title:String,
    val imageUrl:String,
    val id:String,
    val date: Date?,
    val subtitle:String) : Serializable
