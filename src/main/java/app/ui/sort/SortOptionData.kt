/*
 * Pairs a display name with the SortOption its row reports.
 */
package app.ui.sort

data class SortOptionData(

    val name: String,
    val sortOption: SortOption
)
