package app.navigation3

import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Screen

/**
 * Wraps the given [Screen].
 */
class ScreenWrapper(val screen: Screen): Command
