package app.loading

/**
 * Data that a [Bindable] row shows.
 */
interface PlayableItem
