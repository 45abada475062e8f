package app.navigation3

import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Screen

/**
 * Wraps a [Screen] with a tag.
 */
class TaggedScreen(val screen: Screen, val newVisibleTag: String): Command
