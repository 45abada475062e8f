/*
 * Flags for a loading row: whether progress shows and whether it fills the screen.
 */
package app.loading

data class LoadingData(
    val isLoading: Boolean,
    val isFullScreen: Boolean
) : PlayableItem
