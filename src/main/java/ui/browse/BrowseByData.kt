/*
 * Holds one browse row: its mode, id, shown text and optional subtitle.
 */
package ui.browse

import app.browse.di.BrowseMode

data class BrowseByData(
    val mode: BrowseMode,
    val id: String,
    val entry: String,
    val subtitle: String? = null
)
