/*
 * Declares the single call that redraws widgets for a given PlaybackState.
 */
package playerwidget2

interface WidgetUpdater {
    fun update(state: PlaybackState)
}
