/*
 * Immutable tour value with an id and title; equality compares both.
 */
package app.catalog2

data class Tour (
    val id: String,
    val title: String
)
