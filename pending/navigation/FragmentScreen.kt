package navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.l_2
import app.navigation.tabs.TabContainerFragment
import app.navigation.tabs.TabType
import app.navigation.tabs.className

class FragmentScreen @JvmOverloads constructor(private val type: TabType,
                                               private val backToRoot: Boolean = false,
                                               private val isDeeplinkMode: Boolean = false) : Screen<TabContainerFragment>(type.className(), TabContainerFragment::class.java) {

    /**
     * Ignores the factory and builds the container fragment directly from the tab type and both
     * flags.
     */
    override fun a(factory: l_2): Fragment {
        return TabContainerFragment.newInstance(type, backToRoot, isDeeplinkMode)
    }

    fun isBackToRoot(): Boolean {
        return backToRoot
    }

    fun getType(): TabType {
        return type
    }
}
