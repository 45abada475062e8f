/*
 * Home screen navigation actions, implemented by DefaultHomeNavigator and provided per fragment.
 */
package ui.home.navigation

import app.release.ReleaseData
import sections.Section

interface HomeNavigator {
    fun openFullScreenPlayer()
    fun openSearch()
    fun navigateBack()
    fun openAlbum(data: ReleaseData)
    fun openSection(section: Section)
    fun notifyRootFragmentCreated()
}
