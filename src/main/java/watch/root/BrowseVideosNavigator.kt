package watch.root

import app.browse.artists.BrowseArtistData
import app.release.ReleaseData
import sections.Section

/**
 * Where the Watch tab and an artist's videos lead.
 */
interface BrowseVideosNavigator {
    fun openRelease(data: ReleaseData)
    fun openArtistVideos(data: BrowseArtistData)
    fun openSection(section: Section)
    fun openSettings()
    fun openPlans()
    fun navigateBack()
}
