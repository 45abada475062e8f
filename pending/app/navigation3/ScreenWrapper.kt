package app.navigation3

import screens.Navigable
import screens.Screen

/**
 * Wraps the given [Screen].
 */
class ScreenWrapper(val screen: Screen): Navigable
