/*
 * Describes a tab navigation target. It keys the screen by the tab type's label and creates a
 * TabContainerFragment for that type, passing the back-to-root and deeplink flags through without
 * using the given FragmentFactory.
 */
package navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation.tabs.TabContainerFragment
import app.navigation.tabs.TabType
import app.navigation.tabs.label

/**
 * The key depends only on the type, so screens for the same tab with different flags share one
 * key.
 */
class FragmentScreen @JvmOverloads constructor(private val type: TabType,
                                               private val backToRoot: Boolean = false,
                                               private val isDeeplinkMode: Boolean = false) : Screen<TabContainerFragment>(type.label(), TabContainerFragment::class.java) {

    override fun createFragment(factory: FragmentFactory): Fragment {
        return TabContainerFragment.newInstance(type, backToRoot, isDeeplinkMode)
    }

    fun isBackToRoot(): Boolean {
        return backToRoot
    }

    fun getType(): TabType {
        return type
    }
}
