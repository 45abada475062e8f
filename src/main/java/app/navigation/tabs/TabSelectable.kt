/*
 * Marks a screen that reacts when its tab is selected again.
 */
package app.navigation.tabs

interface TabSelectable {
    fun onTabSelected()
}
