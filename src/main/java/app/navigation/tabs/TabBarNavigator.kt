/*
 * Runs the activity's top-level fragment container, where tab container fragments stay added and
 * are switched by hiding and showing them instead of replacing them. Router commands are
 * intercepted by type: a ScreenWrapper shows or creates a tab fragment and moves its tab to the
 * top of tabNavBackStack, a TaggedScreen removes one tagged fragment and shows another, and an
 * EmptyScreen first tries to pop a tab from tabNavBackStack before falling back to a plain Back. A
 * batch headed by a FragmentClassScreen is dropped when a visible fragment of that class already
 * exists. onStart and onStop hide and show the bottom bar, but only after setBottomNavigationView
 * has supplied it.
 */
package app.navigation.tabs

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.navigation3.EmptyScreen
import app.navigation3.FragmentClassScreen
import app.navigation3.ScreenWrapper
import app.navigation3.TaggedScreen
import app.playback.contract.Lifecycle
import app.playback.contract.PlaybackGate
import app.provider.StreamInfoProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import logging.Logger
import navigation.FragmentScreen as TabContainerScreen
import com.github.terrakok.cicerone.androidx.AppNavigator as ContainerNavigator
import com.github.terrakok.cicerone.androidx.FragmentScreen as FragmentDestination
import com.github.terrakok.cicerone.Back as BackCommand
import com.github.terrakok.cicerone.Command as Navigable
import transition.FragmentTransitionHelper

class TabBarNavigator(
    activity: FragmentActivity,
    containerId: Int,
    fragmentManager: FragmentManager,
    private val tabNavBackStack: TabNavigator
) : ContainerNavigator(activity, containerId, fragmentManager), Lifecycle {

    /**
     * Stays null until setBottomNavigationView is called, and until then onStart and onStop change
     * nothing.
     */
    private var bottomNavigationView: BottomNavigationView? = null

    fun setBottomNavigationView(bottomNavigationView: BottomNavigationView) {
        this.bottomNavigationView = bottomNavigationView
    }

    override fun onStart() {
        bottomNavigationView?.visibility = View.GONE
    }

    override fun applyCommands(commands: Array<out Navigable>) {
        if (isActiveTabCommand(commands)) {
            handleActiveTabCommands(commands)
        } else {
            super.applyCommands(commands)
        }
    }

    override fun onStop() {
        bottomNavigationView?.visibility = View.VISIBLE
    }

    override fun applyCommand(command: Navigable) {
        when(command) {
            is ScreenWrapper -> handleTabReplace(command)
            is TaggedScreen -> handleTabSwitch(command)
            is EmptyScreen -> handleBackCommand()
            else -> super.applyCommand(command)
        }
    }

    /**
     * Only the first command of the batch decides the path, and an empty batch goes to the default
     * handling.
     */
    private fun isActiveTabCommand(commands: Array<out Navigable>): Boolean {
        val command = commands.firstOrNull()
        if (command != null)
            return command is FragmentClassScreen
        else
            return false
    }

    private fun handleActiveTabCommands(commands: Array<out Navigable>) {
        val command = commands.firstOrNull()
        if (command !is FragmentClassScreen) {
            return
        }

        // A null fragment class yields an empty list, so the batch is then applied normally.
        val fragmentWithCorrectClass = getFragmentsOfClass(command.getFragmentClass())
        val activeFragment = fragmentWithCorrectClass.firstOrNull { it.isVisible }
        // The whole batch runs only when no fragment of that class is visible; if one is already
        // shown, every command in it is ignored, so opening the current tab again does not add a
        // second copy.
        if (activeFragment == null) {
            super.applyCommands(commands)
        }
    }

    private fun handleTabReplace(command: ScreenWrapper) {
        val screen = command.screen as FragmentDestination

        val transaction = fragmentManager.beginTransaction()
        // Collects every fragment implementing Analytics2 (tab containers such as
        // TabContainerFragment), which are all hidden except the target.
        val containerFragments = fragmentManager.fragments.filterFragment(Analytics2::class.java)
        // The let block returns null, so a freshly created fragment is only added (an added
        // fragment is visible by default) and gets neither show nor handleScreenTransition; only a
        // fragment found by its screenKey goes through those.
        val newFragment = fragmentManager.findFragmentByTag(screen.screenKey) ?: let {
            val newFragment = screen.createFragment(fragmentManager.fragmentFactory)
            transaction.add(containerId, newFragment, screen.screenKey)
            null
        }

        // Keeps the target out of the hide list so it is not hidden and shown in the same
        // transaction; with a null target nothing is removed.
        containerFragments.remove(newFragment)
        containerFragments.forEach { transaction.hide(it) }
        newFragment?.apply {
            transaction.show(this)
            handleScreenTransition(this, screen)
        }

        if (screen is TabContainerScreen) {
            tabNavBackStack.moveTabToTop(screen.getType())
        }

        // commitNow applies the hide and show before returning, so later isVisible lookups such as
        // getActiveTabContainer already see the new tab.
        transaction.commitNow()
    }

    private fun handleTabSwitch(command: TaggedScreen) {
        val screen = command.screen

        val transaction = fragmentManager.beginTransaction()
        // The fragment tagged with the screen's key is removed, and the one tagged newVisibleTag
        // is shown; either lookup may find nothing and is then skipped.
        val currentFragment = fragmentManager.findFragmentByTag(screen.screenKey)
        if (currentFragment != null) {
            transaction.hide(currentFragment)
            transaction.remove(currentFragment)
        }

        val newFragment = this.fragmentManager.findFragmentByTag(command.newVisibleTag)
        if (newFragment != null) {
            transaction.show(newFragment)
        }

        transaction.commit()
    }


    private fun handleBackCommand() {
        val currentFragment = findCurrentFragment()

        // A tab popped from tabNavBackStack is handled entirely there; otherwise the current
        // fragment may consume the back, and only if it does not is a plain Back applied.
        if (tabNavBackStack.tryPopTab(fragmentManager)) {
            tabNavBackStack.syncNavigation()
        } else {
            // TabContainerFragment.canStream always returns true, so when it is the current
            // fragment this branch consumes the back.
            if ((currentFragment as? PlaybackGate)?.canStream() == true) {
                // no action
            } else
                // Default behavior
                    applyCommand(BackCommand())
        }
    }

    /**
     * Class.cast throws for fragments of another type, which are skipped, so the result keeps
     * fragmentManager's order with only matching fragments.
     */
    private fun <T : Fragment> getFragmentsOfClass(clazz: Class<T>?): List<T> {
        if (clazz == null) {
            return emptyList()
        }

        val fragments = fragmentManager.fragments
        val resultFragments: MutableList<T> = mutableListOf()
        fragments.forEach { fragment: Fragment? ->
            val castedFragment = try {
                clazz.cast(fragment)
            } catch (e: Exception) {
                null
            }

            if (castedFragment != null) {
                resultFragments.add(castedFragment)
            }
        }
        return resultFragments
    }

    /**
     * Returns a new mutable list so handleTabReplace can remove the target from it without
     * touching fragmentManager.fragments.
     */
    private fun <T> List<Fragment>.filterFragment(tClass: Class<T>): MutableList<Fragment> {
        val filterFragment = ArrayList<Fragment>()
        this.forEach { fragment: Fragment? ->
            if (tClass.isAssignableFrom(fragment!!.javaClass)) {
                filterFragment.add(fragment)
            }
        }
        return filterFragment.toMutableList()
    }

    companion object {

        /**
         * Walks from the last fragment to the first and returns the first one that casts to
         * tClass, or null for a null or empty list.
         */
        private fun <T> findFragmentOfType(fragments: List<Fragment>?, tClass: Class<T>): T? {
            if (fragments.isNullOrEmpty()) {
                return null
            }

            for (i in fragments.indices.reversed()) {
                try {
                    return tClass.cast(fragments[i])
                } catch (e: Exception) {
                    // not of the requested type, try the previous one
                }
            }

            return null
        }
    }

    /**
     * Returns the first visible fragment that is both Analytics2 and StreamInfoProvider; finding
     * more than one is logged, and the first is still returned.
     */
    fun getActiveTabContainer(): StreamInfoProvider? {
        return this.fragmentManager
            .fragments
            .filter { it.isVisible }
            .filterIsInstance(Analytics2::class.java)
            .filterIsInstance(StreamInfoProvider::class.java)
            .also {
                if (it.size > 1) {
                    Logger.Log2.log("Active tab container must be single but not ${it.size} ")
                }
            }
            .firstOrNull()
    }

    override fun setupFragmentTransaction(
        screen: FragmentDestination,
        fragmentTransaction: FragmentTransaction,
        currentFragment: Fragment?,
        nextFragment: Fragment
    ) {
        FragmentTransitionHelper.applyTransition(fragmentTransaction, screen)
    }

    /**
     * A back-to-root tab screen has its stack reset to the tab's root by updateTabState; any other
     * TabContainerFragment is told it was selected.
     */
    private fun handleScreenTransition(newFragment: Fragment, screen: FragmentDestination) {
        if (screen is TabContainerScreen && screen.isBackToRoot()) {
            (newFragment as? TabContainerFragment?)?.updateTabState()
        } else {
            if (newFragment is TabContainerFragment) {
                newFragment.dispatchTabSelected()
            }
        }
    }

    /**
     * Prefers the topmost visible child inside the active PlaybackGate container, falling back to
     * the last visible top-level fragment.
     */
    private fun findCurrentFragment(): Fragment? {
        val nestedActiveTab = findNestedActiveTab()
        if (nestedActiveTab != null)
            return nestedActiveTab
        else {
            return findLastVisibleFragment(fragmentManager.fragments)
        }
    }

    /**
     * Iterates from the end of the list so the most recently added visible fragment wins, and
     * returns null when none is visible.
     */
    private fun findLastVisibleFragment(fragments: List<Fragment>) =
        fragments.listIterator(fragments.size).let { iterator ->
            while (iterator.hasPrevious()) iterator.previous().also { if (it.isVisible) return@let it }
            null
        }

    private fun findNestedActiveTab(): Fragment? {
        val navControllers = fragmentManager.fragments
            .filter { it is PlaybackGate && it.isActive() }
        val root = findLastVisibleFragment(navControllers)
        return root?.let { fragment -> findLastVisibleFragment(fragment.childFragmentManager.fragments) }
    }
}
