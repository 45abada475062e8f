/*
 * Hides how the full player is shown from its callers.
 */
package app.player.mini

interface FullPlayerLauncher {
    fun openFullPlayer()
}
