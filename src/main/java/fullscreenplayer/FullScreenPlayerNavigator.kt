/*
 * Navigation actions the full-screen player can request; DefaultFullScreenPlayerNavigator
 * implements them.
 */
package fullscreenplayer

interface FullScreenPlayerNavigator {
    fun openTrack(trackId: String)
    fun showPlayerList()
    fun openRelease(releaseId: String)
    fun close()
}
