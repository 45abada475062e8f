/*
 * A timebar chapter: its start position in milliseconds and an optional, mutable title.
 */
package ui.timebar

interface Chapter {
    val startTimeMs: Long
    var title: String?
}
