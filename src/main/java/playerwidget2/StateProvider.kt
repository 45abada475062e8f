/*
 * Declares a single source from which the current PlaybackState is read.
 */
package playerwidget2

interface StateProvider {
    fun getState(): PlaybackState
}
