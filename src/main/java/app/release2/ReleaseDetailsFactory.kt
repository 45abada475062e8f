/*
 * Assisted factory supplying a release id and optional swipe listener at runtime.
 */
package app.release2

import app.pager.SwipeStateHelper

@dagger.assisted.AssistedFactory
interface ReleaseDetailsFactory {
    fun createFactory(
        releaseId: String?,
        loadedIdsCallback: SwipeStateHelper.OnSwipeListener<String>?
    ): ReleaseDetailsViewModelFactory
}
