package app.navigation3

import screens.Navigable

/**
 * An empty screen.
 */
class EmptyScreen : Navigable
