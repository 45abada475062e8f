/*
 * Supplies MainActivity's tab navigation and the activity-level values that the activity and its
 * tab container fragments are injected with, drawing on the owning ActivityC and, through it, on
 * SingletonC. The tab history feeds the tab-bar navigator, and that navigator feeds the
 * bottom-navigation appearance, so all three rest on one history per activity. Scoped providers
 * here give one instance per bindings object, that is per ActivityC. Unscoped ones build a new
 * value on each get.
 */
package app.di.component;

import app.api.client.StashListRepository;
import app.di3.NavigationModule;
import app.di3.TabFragmentModule;
import app.di4.ActivityModule;
import app.navigation.tabs.TabBarNavigator;
import app.navigation.tabs.TabContainerFragment;
import app.navigation.tabs.TabContainerFragment_MembersInjector;
import app.navigation.tabs.TabNavigator;
import app.navigation2.RouterHolderProvider;
import app.provider.WebcastDetailsProvider;
import app.playback.contract.Lifecycle;
import errors2.ErrorListener;
import javax.inject.Provider;
import net.bravatec.livephish.ui.activity.main.MainActivity;
import net.bravatec.livephish.ui.activity.main.MainActivityMembersInjector;

/**
 * The start part's activity bindings and injectors, held by ActivityC as {@code start}: the tab
 * navigation of MainActivity (app.di3.NavigationModule, TabFragmentModule) and the activity's
 * ActivityModule bindings. ActivityC implements MainActivityInjector through {@link #injectMain},
 * FragmentC implements TabContainerComponent through {@link #injectTabContainer}.
 */
public final class StartActivityBindings {
    private ActivityC activityC;

    /** Built among ActivityC's fields, before its constructor has set the parent components. */
    StartActivityBindings(ActivityC activityC) {
        this.activityC = activityC;
    }

    /**
     * Reads activityC.singletonC on every call instead of copying it in the constructor, because
     * the constructor runs before ActivityC has set that field. Providers therefore see the value
     * ActivityC holds when they are first asked.
     */
    private SingletonC singletonC() {
        return activityC.singletonC;
    }

    /** The tab history (NavigationModule.provideTabNavBackStack). */
    public final Provider<TabNavigator> tabNavigator = SingletonC.scoped(() ->
            NavigationModule.INSTANCE.provideTabNavBackStack(activityC.mainNavigationController.get(), singletonC().start.tabInfoProvider.get()));

    /** The navigator that switches the tab containers in R.id.container (NavigationModule.provideTabNavigator). */
    public final Provider<TabBarNavigator> tabBarNavigator = SingletonC.scoped(() ->
            NavigationModule.INSTANCE.provideTabNavigator(activityC.activityProvider.get(), tabNavigator.get(), singletonC().offline.offlineStatusManager.get()));

    /**
     * Unscoped, so each get calls provideTabBarNavigator again, but always over this activity's
     * one scoped tab-bar navigator.
     */
    public final Provider<Lifecycle> bottomNavigationAppearance = () -> NavigationModule.INSTANCE.provideTabBarNavigator(tabBarNavigator.get());

    /** The main router, for screens that open over the tabs (the plans, the full-screen player). */
    public final Provider<WebcastDetailsProvider> webcastDetailsProvider = () ->
            new RouterHolderProvider(activityC.mainNavigationController.get());

    /** Player errors shown over this activity (ActivityModule.provideActivityTracker). */
    public final Provider<ErrorListener> errorListener = SingletonC.scoped(() ->
            ActivityModule.INSTANCE.provideActivityTracker(activityC.activityProvider.get()));

    /**
     * Hands the providers themselves, not their values, to the members injector, so each
     * dependency is resolved when injectMembers runs. Scoped ones yield the same instance the rest
     * of the component graph sees.
     */
    void injectMain(MainActivity activity) {
        MainActivityMembersInjector.create(
                singletonC().offline.catalogRepository,
                singletonC().playback.playerControl,
                singletonC().playback.playbackStateManager,
                errorListener,
                activityC.playbackController,
                singletonC().start.stashListRepository,
                activityC.ratePromptTrigger,
                activityC.rateAppPlayerListener,
                activityC.shareService,
                singletonC().analytics.analyticsFacade,
                singletonC().analytics.dalteNixWrapper,
                singletonC().start.appLifecycleService,
                singletonC().billing.billingManagerWrapper,
                singletonC().billing.subscriptionProvider,
                singletonC().subscriptionRestorer,
                singletonC().userPreferences,
                singletonC().billing.subscriptionManager,
                activityC.mainNavigationController,
                tabNavigator,
                tabBarNavigator,
                activityC.localCiceroneHolder,
                singletonC().backend.logoutHandler,
                singletonC().start.permissionManager).injectMembers(activity);
    }

    /**
     * Resolves every value at once with get. The tab navigator is built here for each fragment,
     * from the fragment that fragmentC provides; the other values come from the activity's and the
     * app's bindings.
     */
    void injectTabContainer(TabContainerFragment fragment, FragmentC fragmentC) {
        TabContainerFragment_MembersInjector.injectNavigator(fragment,
                TabFragmentModule.INSTANCE.provideTabFragmentNavigator(fragmentC.fragmentProvider.get(), singletonC().offline.offlineStatusManager.get()));
        TabContainerFragment_MembersInjector.injectCiceroneHolder(fragment, activityC.localCiceroneHolder.get());
        TabContainerFragment_MembersInjector.injectRouterHolder(fragment, activityC.mainNavigationController.get());
        TabContainerFragment_MembersInjector.injectTabInfoProvider(fragment, singletonC().start.tabInfoProvider.get());
        TabContainerFragment_MembersInjector.injectBottomNavigationAppearance(fragment, bottomNavigationAppearance.get());
        // The activity's playback controller doubles as the mini player's appearance.
        TabContainerFragment_MembersInjector.injectMiniPlayerAppearance(fragment, activityC.playbackController.get());
        TabContainerFragment_MembersInjector.injectOfflineStatusManager(fragment, singletonC().offline.offlineStatusManager.get());
    }
}
