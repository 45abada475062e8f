/*
 * Navigation actions the release details screen can request, kept apart from fragment and router
 * handling.
 */
package app.release2

import app.release.ReleaseData

interface ReleaseDetailsNavigator {
    fun openArtist(releaseId: String)
    fun openRelease(releaseId: String)
    fun openShow(releaseId: String)
    fun goBack()
    fun openTrackList(tracksIds: List<String>)
    fun showOptions(data: ReleaseData)
    fun openPlaylist(playlistId: String)
    fun openUpgrade()
}
