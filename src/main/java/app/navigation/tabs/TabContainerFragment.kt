/*
 * Hosts one tab's own navigation stack in a child container, driven by a router that
 * LocalCiceroneHolder picks by the tab type stored in the arguments. newInstance writes the type,
 * back-to-root and deeplink flags, onCreate roots the tab unless a child screen was restored, and
 * updateTabState roots it again on request. While resumed, ContentNavigator is attached to that
 * router and removed in onPause, so the router's commands reach the child container only while
 * this fragment is resumed. Pause and resume also notify the bottom-bar, tab-layout and
 * offline-status controllers.
 */
package app.navigation.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.offline.view.OfflineStatusManager
import app.playback.contract.Controller
import app.playback.contract.Lifecycle
import app.playback.contract.PlaybackGate
import app.provider.StreamInfoProvider
import dagger.hilt.android.AndroidEntryPoint as FragmentEntryPoint
import javax.inject.Inject as Injected
import navigation2.DefaultRouter
import navigation2.LocalCiceroneHolder
import navigation2.MainNavigationController
import net.bravatec.livephish.R
import com.github.terrakok.cicerone.Cicerone as RouterContainer

@FragmentEntryPoint
class TabContainerFragment : HiltBaseFragment(), StreamInfoProvider,
    PlaybackGate,
    Analytics2 {

    @Injected
    lateinit var fragmentNavigator: ContentNavigator

    @Injected
    lateinit var tabViewModelFactory: LocalCiceroneHolder

    @Injected
    lateinit var tabContainerHolder: MainNavigationController

    @Injected
    lateinit var tabConfig: TabInfoProvider

    @Injected
    lateinit var bottomNavController: Lifecycle

    @Injected
    lateinit var tabLayoutController: Controller

    @Injected
    lateinit var playbackController: OfflineStatusManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The root is set only when no child screen was restored. requireTabType throws if
        // EXTRA_TYPE is missing.
        if (childFragmentManager.findFragmentById(R.id.tab_container) == null) {
            tabViewModelProvider().router.newRootScreen(tabConfig.buildRoute(requireTabType(), readDeeplinkModeArgument()))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_tab_container, container, false)
    }

    override fun onPause() {
        tabViewModelProvider().getNavigatorHolder().removeNavigator()
        bottomNavController.onStart()
        tabLayoutController.onPause()
        playbackController.notifyListenersHidden()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        tabViewModelProvider().getNavigatorHolder().setNavigator(fragmentNavigator)
        bottomNavController.onStop()
        tabLayoutController.onResume()
        playbackController.refreshStatus()
    }

    /**
     * Yields false when there are no arguments or the deeplink key is absent.
     */
    private fun readDeeplinkModeArgument(): Boolean =
        arguments?.let { it -> if (it.containsKey(EXTRA_DEEPLINK_MODE)) it.getBoolean(EXTRA_DEEPLINK_MODE) else null } ?: false

    /**
     * Each call resolves the router again from the tab type, so it must run only after arguments
     * are set.
     */
    private fun tabViewModelProvider(): RouterContainer<DefaultRouter> =
        tabViewModelFactory.getRouter(TabScreenKeys.screenFor(requireTabType()))

    private fun requireTabType(): TabType = requireArguments().getParcelable(EXTRA_TYPE) ?: throw IllegalStateException("Missing type")

    fun updateTabState() {
        tabViewModelProvider().router.newRootScreen(tabConfig.buildRoute(requireTabType(), readDeeplinkModeArgument()))
    }

    fun dispatchTabSelected() {
        val currentChildren = childFragmentManager.fragments
        if (currentChildren.isEmpty()) {
            return
        }

        // Index 0 is the earliest child in childFragmentManager's list, and only that child is
        // told about the selection.
        val topFragment: Fragment? = currentChildren[0]
        if (topFragment is TabSelectable) {
            topFragment.onTabSelected()
        }
    }

    /**
     * Always returns true; when the child at tab_container is not a PlaybackGate that can stream,
     * it first calls exit on the main router, so TabBarNavigator's back handling still treats the
     * back as consumed.
     */
    override fun canStream(): Boolean {
        val tabContainer = childFragmentManager.findFragmentById(R.id.tab_container)

        val canStream = tabContainer is PlaybackGate && tabContainer.canStream()
        if (!canStream) {
            tabContainerHolder.router.exit()
        }
        return true
    }


    /**
     * Exposes this tab's own router rather than the main one.
     */
    override val streamInfo: DefaultRouter get() = tabViewModelProvider().router

    companion object {
        private const val EXTRA_TYPE = "tcf_extra_type"
        private const val EXTRA_BACK_TO_ROOT = "tcf_back_to_toot"
        private const val EXTRA_DEEPLINK_MODE = "is_deeplink_mode"

        fun newInstance(
            tabType: TabType,
            backToRoot: Boolean,
            isDeeplinkMode: Boolean
        ): app.navigation.tabs.TabContainerFragment =
            app.navigation.tabs.TabContainerFragment().apply {
                arguments = bundleOf(
                    EXTRA_TYPE to tabType,
                    EXTRA_BACK_TO_ROOT to backToRoot,
                    EXTRA_DEEPLINK_MODE to isDeeplinkMode
                )
            }
    }
}
