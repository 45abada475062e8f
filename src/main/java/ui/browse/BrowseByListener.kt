/*
 * Callback that receives a row's data when a browse list item is tapped.
 */
package ui.browse

fun interface BrowseByListener {
    fun onItemClick(data: BrowseByData)
}
