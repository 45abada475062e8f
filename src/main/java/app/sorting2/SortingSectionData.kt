/*
 * One row of the sorting-section list: its title and whether it is marked.
 */
package app.sorting2

data class SortingSectionData(
    val text: String,
    val isSelected: Boolean
)
