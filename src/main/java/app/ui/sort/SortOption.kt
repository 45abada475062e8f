package app.ui.sort

/**
 * One order a list can be sorted in; each sortable list has its own enum of them.
 */
interface SortOption
