/*
 * Navigation contract for opening a release by id or a media container.
 */
package app.navigation4

import net.bravatec.livephish.player.MediaContainer

interface ReleaseOpener {
    fun openRelease(releaseId: String, shouldReplaceCurrentScreen: Boolean = false)
    fun openContainer(container: MediaContainer)
}
