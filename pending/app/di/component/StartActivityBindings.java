package app.di.component;

import app.di3.NavigationModule;
import app.di3.TabFragmentModule;
import app.navigation.tabs.TabBarNavigator;
import app.navigation.tabs.TabContainerFragment;
import app.navigation.tabs.TabContainerFragment_MembersInjector;
import app.navigation.tabs.TabNavigator;
import app.playback.contract.Lifecycle;
import javax.inject.Provider;
import net.bravatec.livephish.ui.activity.login.LoginActivity;
import net.bravatec.livephish.ui.activity.main.MainActivity;
import net.bravatec.livephish.ui.activity.main.MainActivityMembersInjector;

/**
 * The start part's activity bindings and injectors, waiting here with MainActivity and
 * LoginActivity. When they join the build: ActivityC holds one of these as {@code start} and
 * implements LoginComponent and MainActivityInjector by calling {@link #injectLogin} and
 * {@link #injectMain}; FragmentC implements TabContainerComponent by calling
 * {@link #injectTabContainer}. StartBindings then needs {@code tabInfoProvider} (new TabConfigImpl(),
 * as PlayerStateModule provides it); the offline part's OfflineStatusManager needs its
 * PlaybackPermissionsSource bound.
 */
public final class StartActivityBindings {
    private ActivityC activityC;
    private SingletonC singletonC;

    StartActivityBindings(ActivityC activityC) {
        this.activityC = activityC;
        this.singletonC = activityC.singletonC;
    }

    /** The tab history (NavigationModule.provideTabNavBackStack). */
    public final Provider<TabNavigator> tabNavigator = SingletonC.scoped(() ->
            NavigationModule.INSTANCE.provideTabNavBackStack(activityC.mainNavigationController.get(), singletonC.start.tabInfoProvider.get()));

    /** The navigator that switches the tab containers in R.id.container (NavigationModule.provideTabNavigator). */
    public final Provider<TabBarNavigator> tabBarNavigator = SingletonC.scoped(() ->
            NavigationModule.INSTANCE.provideTabNavigator(activityC.activityProvider.get(), tabNavigator.get(), singletonC.offline.offlineStatusManager.get()));

    public final Provider<Lifecycle> bottomNavigationAppearance = () -> NavigationModule.INSTANCE.provideTabBarNavigator(tabBarNavigator.get());

    void injectLogin(LoginActivity activity) {
        activity.authRepository = singletonC.start.appLifecycleService.get();
        activity.accountStore = singletonC.backend.authorizationService.get();
        activity.sessionStore = singletonC.start.authorizationUseCase.get();
        activity.rememberMeStore = singletonC.start.analyticsTracker.get();
        activity.loginService = singletonC.start.accountApi.get();
    }

    void injectMain(MainActivity activity) {
        MainActivityMembersInjector.injectMCoreController(activity, singletonC.offline.catalogRepository.get());
        MainActivityMembersInjector.injectPlaybackManager(activity, singletonC.playback.playerControl.get());
        MainActivityMembersInjector.injectRouterHolder(activity, activityC.mainNavigationController.get());
        MainActivityMembersInjector.injectLocalCiceroneHolder(activity, activityC.localCiceroneHolder.get());
        MainActivityMembersInjector.injectTabNavBackStack(activity, tabNavigator.get());
        MainActivityMembersInjector.injectTabBarNavigator(activity, tabBarNavigator.get());
        MainActivityMembersInjector.injectRateAppService(activity, activityC.ratePromptTrigger.get());
        MainActivityMembersInjector.injectRateAppListener(activity, activityC.rateAppPlayerListener.get());
        MainActivityMembersInjector.injectAnalyticsService(activity, singletonC.analytics.analyticsFacade.get());
        MainActivityMembersInjector.injectAppLifecycleService(activity, singletonC.start.appLifecycleService.get());
        MainActivityMembersInjector.injectSubscriptionProvider(activity, singletonC.billing.subscriptionProvider.get());
        MainActivityMembersInjector.injectSubscriptionManager(activity, singletonC.billing.subscriptionManager.get());
        MainActivityMembersInjector.injectSubscriptionRestorer(activity, singletonC.subscriptionRestorer.get());
        MainActivityMembersInjector.injectUserStorage(activity, singletonC.userPreferences.get());
        MainActivityMembersInjector.injectAppLogoutHandler(activity, singletonC.backend.logoutHandler.get());
        MainActivityMembersInjector.injectPermissionManager(activity, singletonC.start.permissionManager.get());
        // Still to bind when their parts land: PlaybackStateManager, ErrorListener, PlaybackController
        // (ActivityModule), StashListRepository, ShareService, DalteNixWrapper, BillingManagerWrapper.
    }

    void injectTabContainer(TabContainerFragment fragment, FragmentC fragmentC) {
        TabContainerFragment_MembersInjector.injectNavigator(fragment,
                TabFragmentModule.INSTANCE.provideTabFragmentNavigator(fragmentC.fragmentProvider.get(), singletonC.offline.offlineStatusManager.get()));
        TabContainerFragment_MembersInjector.injectCiceroneHolder(fragment, activityC.localCiceroneHolder.get());
        TabContainerFragment_MembersInjector.injectRouterHolder(fragment, activityC.mainNavigationController.get());
        TabContainerFragment_MembersInjector.injectTabInfoProvider(fragment, singletonC.start.tabInfoProvider.get());
        TabContainerFragment_MembersInjector.injectBottomNavigationAppearance(fragment, bottomNavigationAppearance.get());
        TabContainerFragment_MembersInjector.injectOfflineStatusManager(fragment, singletonC.offline.offlineStatusManager.get());
        // injectMiniPlayerAppearance: the activity's PlaybackController (playback part's ActivityModule).
    }
}
