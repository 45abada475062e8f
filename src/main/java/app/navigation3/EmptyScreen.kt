package app.navigation3

import com.github.terrakok.cicerone.Command

/**
 * An empty screen.
 */
class EmptyScreen : Command
