package app.navigation.tabs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.navigation3.EmptyScreen
import app.navigation3.ScreenWrapper
import com.github.terrakok.cicerone.Back
import com.github.terrakok.cicerone.BackTo
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.androidx.AppNavigator as ContainerNavigator
import com.github.terrakok.cicerone.androidx.FragmentScreen as FragmentDestination
import transition.FragmentTransitionHelper

/**
 * A ContainerNavigator that only adds screen transitions. TabContainerFragment attaches it to the
 * tab's router while resumed.
 */
class ContentNavigator(
    activity: FragmentActivity,
    containerId: Int,
    fragmentManager: FragmentManager
) : ContainerNavigator(activity, containerId, fragmentManager) {

    override fun setupFragmentTransaction(
        screen: FragmentDestination,
        fragmentTransaction: FragmentTransaction,
        currentFragment: Fragment?,
        nextFragment: Fragment
    ) {
        FragmentTransitionHelper.applyTransition(fragmentTransaction, screen)
    }

    // Only the Replace that follows newRootScreen's BackTo (TabContainerFragment) puts the tab's root
    // in, outside the back stack. A screen's replaceScreen opens its screen over the current one,
    // as a Forward, so Back returns to that one (AppNavigator would replace a lone root for good).
    override fun applyCommands(commands: Array<out Command>) = super.applyCommands(Array(commands.size) { i ->
        commands[i].let { if (it is Replace && commands.getOrNull(i - 1) !is BackTo) Forward(it.screen) else it }
    })

    // A screen's back() (DefaultRouter) sends EmptyScreen: within a tab that is a plain Back; its
    // forward() sends ScreenWrapper: within a tab that is a plain Forward.
    override fun applyCommand(command: Command) = super.applyCommand(when (command) {
        is EmptyScreen -> Back()
        is ScreenWrapper -> Forward(command.screen)
        else -> command
    })

}
