/*
 * Opens the release screen for an id by passing a ReviewScreens.ReleaseScreen to the inherited
 * replaceScreen, and reaches the fragment only through a weak reference.
 */
package app.fragmentrelease

import androidx.fragment.app.Fragment
import app.mvi.ScreenNavigator
import app.nav.screens.ReviewScreens
import java.lang.ref.WeakReference

class FragmentReleaseController(
    fragment: WeakReference<Fragment>
) : ScreenNavigator(fragment), ReleaseTarget {
    override fun release(releaseId:String) {
        replaceScreen(ReviewScreens.ReleaseScreen(releaseId))
    }

}
