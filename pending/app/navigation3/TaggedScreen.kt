package app.navigation3

import screens.Navigable
import screens.Screen

/**
 * Wraps a [Screen] with a tag.
 */
class TaggedScreen(val screen: Screen, val newVisibleTag: String): Navigable
