/*
 * Gives the swipe helper release detail pages, starting from an initial release id. createFragment
 * builds a page without an id, and createFragmentForId builds one for a given, possibly null, id.
 */
package releasedetails

import app.pager.PagerNavigationState
import app.pager.SwipeStateHelper
import app.release2.ReleaseDetailsFragment

class ReleaseSwipeStateHolder(
    initialId: String,
    swipeStateController: PagerNavigationState
) : SwipeStateHelper<ReleaseDetailsFragment, String>(initialId, swipeStateController) {
    override fun createFragment(): ReleaseDetailsFragment = ReleaseDetailsFragment.newInstance()
    override fun createFragmentForId(releaseId: String?) = ReleaseDetailsFragment.newInstanceWithId(releaseId)

}
