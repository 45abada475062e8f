/*
 * Gives callers the router and navigator holder of the Cicerone kept under a fixed main tag in the
 * shared LocalCiceroneHolder. A screen uses it to attach and detach its Navigator.
 */
package navigation2

import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.NavigatorHolder

class MainNavigationController(
    private val ciceroneHolder: LocalCiceroneHolder
) {

    /**
     * Looked up on every access, and the first access creates the Cicerone.
     */
    private val mainContainer: Cicerone<DefaultRouter> get() = ciceroneHolder.getRouter(MAIN_NAVIGATION_TAG)

    private val navigatorHolder: NavigatorHolder get() = mainContainer.getNavigatorHolder()

    val router: DefaultRouter get() = mainContainer.router

    fun removeNavigator() {
        navigatorHolder.removeNavigator()
    }

    fun setNavigator(mainNavigator: Navigator) {
        navigatorHolder.setNavigator(mainNavigator)
    }

    companion object {
        private const val MAIN_NAVIGATION_TAG = "main_navigation"
    }
}
