/*
 * Enters or exits offline mode on each back-stack change, depending on whether the topmost
 * fragment implements OfflineAware.
 */
package app.offline.view

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentManager.OnBackStackChangedListener

class OfflineBackStackListener(
        private val fragmentManager: FragmentManager,
        private val offlineStatusManager: OfflineStatusManager,
) : OnBackStackChangedListener {

    override fun onBackStackChanged() {
        // With no fragments, this returns early and leaves the current offline mode unchanged.
        val currentFragment = fragmentManager.fragments.lastOrNull() ?: return

        if (currentFragment is OfflineAware) {
            offlineStatusManager.enterOfflineMode()
        } else {
            offlineStatusManager.exitOfflineMode()
        }
    }
}
