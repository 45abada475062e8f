/*
 * Fills in the service fields of a MainActivity from a set of Dagger providers. The constructor,
 * or the static create factory, stores one provider per dependency. injectMembers then calls get()
 * on each provider once and passes the result to a matching static injectX method, which writes it
 * into a single field of the activity. The static methods can also be called on their own to set
 * one field. Each method writes the field shown in its body, which can differ from the field its
 * annotation lists; injectAnalyticsService, for example, sets userSession, so go by the assignment
 * rather than the method name.
 */
package net.bravatec.livephish.ui.activity.main;

import app.analytics.AnalyticsFacade;
import app.DalteNixWrapper;
import app.api.client.StashListRepository;
import app.common.LogoutHandler;
import app.inject2.AppLifecycleService;
import app.navigation.tabs.TabBarNavigator;
import app.navigation.tabs.TabNavigator;
import app.playback.core.PlayerControl;
import app.playback.media.RateAppPlayerListener;
import app.playback.state2.PlaybackStateManager;
import app.player.mini.PlaybackController;
import app.preferences.UserPreferences;
import app.share.ShareService;
import errors2.ErrorListener;
import permissions.PermissionManager;
import billing3.BillingManagerWrapper;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;
import navigation2.LocalCiceroneHolder;
import navigation2.MainNavigationController;
import net.bravatec.livephish.core.CatalogRepository;
import rateapp.RatePromptTrigger;
import subscription.provider.SubscriptionProvider;
import subscription.manager.SubscriptionManager2;
import app.subscription.SubscriptionRestorer;

@DaggerGenerated
@QualifierMetadata
public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
    /**
     * One provider per dependency, fixed at construction. The injector keeps no other state and
     * injectMembers never changes these fields, so one instance can inject any number of
     * activities.
     */
    private final Provider<CatalogRepository> mCoreControllerProvider;
    private final Provider<PlayerControl> playbackManagerProvider;
    private final Provider<PlaybackStateManager> playbackStateManagerProvider;
    private final Provider<ErrorListener> errorListenerProvider;
    private final Provider<PlaybackController> miniPlayerVisibilityManagerProvider;
    private final Provider<StashListRepository> userStashRepositoryProvider;
    private final Provider<RatePromptTrigger> rateAppServiceProvider;
    private final Provider<RateAppPlayerListener> rateAppListenerProvider;
    private final Provider<ShareService> shareServiceProvider;
    private final Provider<AnalyticsFacade> analyticsServiceProvider;
    private final Provider<DalteNixWrapper> dalteNixWrapperProvider;
    private final Provider<AppLifecycleService> appLifecycleServiceProvider;
    private final Provider<BillingManagerWrapper> billingManagerWrapperProvider;
    private final Provider<SubscriptionProvider> subscriptionProvider;
    private final Provider<SubscriptionRestorer> subscriptionRestorerProvider;
    private final Provider<UserPreferences> userStorageProvider;
    private final Provider<SubscriptionManager2> subscriptionManagerProvider;
    private final Provider<MainNavigationController> routerHolderProvider;
    private final Provider<TabNavigator> tabNavBackStackProvider;
    private final Provider<TabBarNavigator> tabBarNavigatorProvider;
    private final Provider<LocalCiceroneHolder> localCiceroneHolderProvider;
    private final Provider<LogoutHandler> appLogoutHandlerProvider;
    private final Provider<PermissionManager> permissionManagerProvider;

    /**
     * Only stores the twenty-three providers and fetches nothing. get() is first called in
     * injectMembers, so building the injector creates none of the dependencies. Each parameter has
     * a distinct Provider type, so swapping two arguments fails to compile rather than mixing up
     * fields.
     */
    public MainActivityMembersInjector(Provider<CatalogRepository> mCoreControllerProvider, Provider<PlayerControl> playbackManagerProvider, Provider<PlaybackStateManager> playbackStateManagerProvider, Provider<ErrorListener> errorListenerProvider, Provider<PlaybackController> miniPlayerVisibilityManagerProvider, Provider<StashListRepository> userStashRepositoryProvider, Provider<RatePromptTrigger> rateAppServiceProvider, Provider<RateAppPlayerListener> rateAppListenerProvider, Provider<ShareService> shareServiceProvider, Provider<AnalyticsFacade> analyticsServiceProvider, Provider<DalteNixWrapper> dalteNixWrapperProvider, Provider<AppLifecycleService> appLifecycleServiceProvider, Provider<BillingManagerWrapper> billingManagerWrapperProvider, Provider<SubscriptionProvider> subscriptionProvider, Provider<SubscriptionRestorer> subscriptionRestorerProvider, Provider<UserPreferences> userStorageProvider, Provider<SubscriptionManager2> subscriptionManagerProvider, Provider<MainNavigationController> routerHolderProvider, Provider<TabNavigator> tabNavBackStackProvider, Provider<TabBarNavigator> tabBarNavigatorProvider, Provider<LocalCiceroneHolder> localCiceroneHolderProvider, Provider<LogoutHandler> appLogoutHandlerProvider, Provider<PermissionManager> permissionManagerProvider) {
        this.mCoreControllerProvider = mCoreControllerProvider;
        this.playbackManagerProvider = playbackManagerProvider;
        this.playbackStateManagerProvider = playbackStateManagerProvider;
        this.errorListenerProvider = errorListenerProvider;
        this.miniPlayerVisibilityManagerProvider = miniPlayerVisibilityManagerProvider;
        this.userStashRepositoryProvider = userStashRepositoryProvider;
        this.rateAppServiceProvider = rateAppServiceProvider;
        this.rateAppListenerProvider = rateAppListenerProvider;
        this.shareServiceProvider = shareServiceProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
        this.dalteNixWrapperProvider = dalteNixWrapperProvider;
        this.appLifecycleServiceProvider = appLifecycleServiceProvider;
        this.billingManagerWrapperProvider = billingManagerWrapperProvider;
        this.subscriptionProvider = subscriptionProvider;
        this.subscriptionRestorerProvider = subscriptionRestorerProvider;
        this.userStorageProvider = userStorageProvider;
        this.subscriptionManagerProvider = subscriptionManagerProvider;
        this.routerHolderProvider = routerHolderProvider;
        this.tabNavBackStackProvider = tabNavBackStackProvider;
        this.tabBarNavigatorProvider = tabBarNavigatorProvider;
        this.localCiceroneHolderProvider = localCiceroneHolderProvider;
        this.appLogoutHandlerProvider = appLogoutHandlerProvider;
        this.permissionManagerProvider = permissionManagerProvider;
    }

    /**
     * Static factory with the same parameter list as the constructor. It returns the injector
     * typed as MembersInjector<MainActivity>, so callers see only injectMembers.
     */
    public static MembersInjector<MainActivity> create(Provider<CatalogRepository> mCoreControllerProvider, Provider<PlayerControl> playbackManagerProvider, Provider<PlaybackStateManager> playbackStateManagerProvider, Provider<ErrorListener> errorListenerProvider, Provider<PlaybackController> miniPlayerVisibilityManagerProvider, Provider<StashListRepository> userStashRepositoryProvider, Provider<RatePromptTrigger> rateAppServiceProvider, Provider<RateAppPlayerListener> rateAppListenerProvider, Provider<ShareService> shareServiceProvider, Provider<AnalyticsFacade> analyticsServiceProvider, Provider<DalteNixWrapper> dalteNixWrapperProvider, Provider<AppLifecycleService> appLifecycleServiceProvider, Provider<BillingManagerWrapper> billingManagerWrapperProvider, Provider<SubscriptionProvider> subscriptionProvider, Provider<SubscriptionRestorer> subscriptionRestorerProvider, Provider<UserPreferences> userStorageProvider, Provider<SubscriptionManager2> subscriptionManagerProvider, Provider<MainNavigationController> routerHolderProvider, Provider<TabNavigator> tabNavBackStackProvider, Provider<TabBarNavigator> tabBarNavigatorProvider, Provider<LocalCiceroneHolder> localCiceroneHolderProvider, Provider<LogoutHandler> appLogoutHandlerProvider, Provider<PermissionManager> permissionManagerProvider) {
        return new MainActivityMembersInjector(mCoreControllerProvider, playbackManagerProvider, playbackStateManagerProvider, errorListenerProvider, miniPlayerVisibilityManagerProvider, userStashRepositoryProvider, rateAppServiceProvider, rateAppListenerProvider, shareServiceProvider, analyticsServiceProvider, dalteNixWrapperProvider, appLifecycleServiceProvider, billingManagerWrapperProvider, subscriptionProvider, subscriptionRestorerProvider, userStorageProvider, subscriptionManagerProvider, routerHolderProvider, tabNavBackStackProvider, tabBarNavigatorProvider, localCiceroneHolderProvider, appLogoutHandlerProvider, permissionManagerProvider);
    }

    /**
     * Stores the analytics facade in userSession. Like every method below it assigns the field
     * directly, so the field must stay visible from this package; making it private breaks this
     * class.
     */
    @InjectedFieldSignature("net.bravatec.livephish.ui.activity.main.MainActivity.analyticsService")
    public static void injectAnalyticsService(MainActivity instance, AnalyticsFacade analyticsService) {
        instance.userSession = analyticsService;
    }

    /**
     * Stores the lifecycle service in the activity's dataManager field.
     */
    @InjectedFieldSignature("net.bravatec.livephish.ui.activity.main.MainActivity.appLifecycleService")
    public static void injectAppLifecycleService(MainActivity instance, AppLifecycleService appLifecycleService) {
        instance.dataManager = appLifecycleService;
    }

    /**
     * Stores the logout handler in connectionListener.
     */
    @InjectedFieldSignature("net.bravatec.livephish.ui.activity.main.MainActivity.appLogoutHandler")
    public static void injectAppLogoutHandler(MainActivity instance, LogoutHandler appLogoutHandler) {
        instance.connectionListener = appLogoutHandler;
    }

    /**
     * Stores the billing wrapper in the field named subscriptionManager. That field is separate
     * from the one injectSubscriptionManager writes, which is updateChecker.
     */
    @InjectedFieldSignature("net.bravatec.livephish.ui.activity.main.MainActivity.billingManagerWrapper")
    public static void injectBillingManagerWrapper(MainActivity instance, BillingManagerWrapper billingManagerWrapper) {
        instance.subscriptionManager = billingManagerWrapper;
    }

    /**
     * Stores the DalteNixWrapper in networkStateManager.
     */
    @InjectedFieldSignature("net.bravatec.livephish.ui.activity.main.MainActivity.dalteNixWrapper")
    public static void injectDalteNixWrapper(MainActivity instance, DalteNixWrapper dalteNixWrapper) {
        instance.networkStateManager = dalteNixWrapper;
    }

    /**
     * Stores the error listener in playerErrorListener.
     */
    @InjectedFieldSignature("net.bravatec.livephish.ui.activity.main.MainActivity.errorListener")
    public static void injectErrorListener(MainActivity instance, ErrorListener errorListener) {
        instance.playerErrorListener = errorListener;
    }

    /**
     * Stores the LocalCiceroneHolder in navigationState.
     */
    @InjectedFieldSignature("net.bravatec.livephish.ui.activity.main.MainActivity.localCiceroneHolder")
    public static void injectLocalCiceroneHolder(MainActivity instance, LocalCiceroneHolder localCiceroneHolder) {
        instance.navigationState = localCiceroneHolder;
    }

    /**
     * Stores the catalog repository in appInitializer. injectMembers calls this first.
     */
    @InjectedFieldSignature("net.bravatec.livephish.ui.activity.main.MainActivity.mCoreController")
    public static void injectMCoreController(MainActivity instance, CatalogRepository mCoreController) {
        instance.appInitializer = mCoreController;
    }

    /**
     * Stores the PlaybackController in sessionTracker.
     */
    @InjectedFieldSignature("net.bravatec.livephish.ui.activity.main.MainActivity.miniPlayerVisibilityManager")
    public static void injectMiniPlayerVisibilityManager(MainActivity instance, PlaybackController miniPlayerVisibilityManager) {
        instance.sessionTracker = miniPlayerVisibilityManager;
    }

    /**
     * One of the few setters whose target field has the same name as its parameter. injectMembers
     * calls it last.
     */
    @InjectedFieldSignature("net.bravatec.livephish.ui.activity.main.MainActivity.permissionManager")
    public static void injectPermissionManager(MainActivity instance, PermissionManager permissionManager) {
        instance.permissionManager = permissionManager;
    }

    /**
     * Stores the PlayerControl in eventRegistry, not in the activity's playbackManager field,
     * which injectUserStorage fills.
     */
    @InjectedFieldSignature("net.bravatec.livephish.ui.activity.main.MainActivity.playbackManager")
    public static void injectPlaybackManager(MainActivity instance, PlayerControl playbackManager) {
        instance.eventRegistry = playbackManager;
    }

    /**
     * Stores the playback state manager in playbackListener.
     */
    @InjectedFieldSignature("net.bravatec.livephish.ui.activity.main.MainActivity.playbackStateManager")
    public static void injectPlaybackStateManager(MainActivity instance, PlaybackStateManager playbackStateManager) {
        instance.playbackListener = playbackStateManager;
    }

    /**
     * Stores the RateAppPlayerListener in downloadListener.
     */
    @InjectedFieldSignature("net.bravatec.livephish.ui.activity.main.MainActivity.rateAppListener")
    public static void injectRateAppListener(MainActivity instance, RateAppPlayerListener rateAppListener) {
        instance.downloadListener = rateAppListener;
    }

    /**
     * Stores the RatePromptTrigger in cacheListener.
     */
    @InjectedFieldSignature("net.bravatec.livephish.ui.activity.main.MainActivity.rateAppService")
    public static void injectRateAppService(MainActivity instance, RatePromptTrigger rateAppService) {
        instance.cacheListener = rateAppService;
    }

    /**
     * Stores the MainNavigationController in eventDispatcher.
     */
    @InjectedFieldSignature("net.bravatec.livephish.ui.activity.main.MainActivity.routerHolder")
    public static void injectRouterHolder(MainActivity instance, MainNavigationController routerHolder) {
        instance.eventDispatcher = routerHolder;
    }

    /**
     * Stores the share service in resultHandler.
     */
    @InjectedFieldSignature("net.bravatec.livephish.ui.activity.main.MainActivity.shareService")
    public static void injectShareService(MainActivity instance, ShareService shareService) {
        instance.resultHandler = shareService;
    }

    /**
     * Stores the SubscriptionManager2 in updateChecker.
     */
    @InjectedFieldSignature("net.bravatec.livephish.ui.activity.main.MainActivity.subscriptionManager")
    public static void injectSubscriptionManager(MainActivity instance, SubscriptionManager2 subscriptionManager) {
        instance.updateChecker = subscriptionManager;
    }

    /**
     * Stores the SubscriptionProvider in appConfig.
     */
    @InjectedFieldSignature("net.bravatec.livephish.ui.activity.main.MainActivity.subscriptionProvider")
    public static void injectSubscriptionProvider(MainActivity instance, SubscriptionProvider subscriptionProvider) {
        instance.appConfig = subscriptionProvider;
    }

    /**
     * Stores the SubscriptionRestorer in stateSaver.
     */
    @InjectedFieldSignature("net.bravatec.livephish.ui.activity.main.MainActivity.subscriptionRestorer")
    public static void injectSubscriptionRestorer(MainActivity instance, SubscriptionRestorer subscriptionRestorer) {
        instance.stateSaver = subscriptionRestorer;
    }

    /**
     * Stores the TabBarNavigator in navigationDelegate.
     */
    @InjectedFieldSignature("net.bravatec.livephish.ui.activity.main.MainActivity.tabBarNavigator")
    public static void injectTabBarNavigator(MainActivity instance, TabBarNavigator tabBarNavigator) {
        instance.navigationDelegate = tabBarNavigator;
    }

    /**
     * Stores the TabNavigator in menuController.
     */
    @InjectedFieldSignature("net.bravatec.livephish.ui.activity.main.MainActivity.tabNavBackStack")
    public static void injectTabNavBackStack(MainActivity instance, TabNavigator tabNavBackStack) {
        instance.menuController = tabNavBackStack;
    }

    /**
     * Stores the StashListRepository in preferenceStore.
     */
    @InjectedFieldSignature("net.bravatec.livephish.ui.activity.main.MainActivity.userStashRepository")
    public static void injectUserStashRepository(MainActivity instance, StashListRepository userStashRepository) {
        instance.preferenceStore = userStashRepository;
    }

    /**
     * Stores the user preferences in playbackManager.
     */
    @InjectedFieldSignature("net.bravatec.livephish.ui.activity.main.MainActivity.userStorage")
    public static void injectUserStorage(MainActivity instance, UserPreferences userStorage) {
        instance.playbackManager = userStorage;
    }

    /**
     * Fetches each dependency and assigns it, one provider and one field at a time, in the fixed
     * order below. If a provider's get() throws, fields set by earlier lines stay set and later
     * ones keep their previous values, leaving the activity partly injected. Calling this again on
     * the same activity calls every get() again and overwrites all twenty-three fields.
     */
    @Override // dagger.MembersInjector
    public void injectMembers(MainActivity instance) {
        // Each line pairs a provider with its setter. When adding a dependency, it needs a field,
        // a constructor parameter, a create parameter, a setter and a line here, or it is never
        // set.
        injectMCoreController(instance, this.mCoreControllerProvider.get());
        // Writes eventRegistry. injectUserStorage further down writes playbackManager, so these
        // two lines never overwrite each other.
        injectPlaybackManager(instance, this.playbackManagerProvider.get());
        injectPlaybackStateManager(instance, this.playbackStateManagerProvider.get());
        injectErrorListener(instance, this.errorListenerProvider.get());
        injectMiniPlayerVisibilityManager(instance, this.miniPlayerVisibilityManagerProvider.get());
        injectUserStashRepository(instance, this.userStashRepositoryProvider.get());
        injectRateAppService(instance, this.rateAppServiceProvider.get());
        injectRateAppListener(instance, this.rateAppListenerProvider.get());
        injectShareService(instance, this.shareServiceProvider.get());
        injectAnalyticsService(instance, this.analyticsServiceProvider.get());
        injectDalteNixWrapper(instance, this.dalteNixWrapperProvider.get());
        injectAppLifecycleService(instance, this.appLifecycleServiceProvider.get());
        injectBillingManagerWrapper(instance, this.billingManagerWrapperProvider.get());
        injectSubscriptionProvider(instance, this.subscriptionProvider.get());
        injectSubscriptionRestorer(instance, this.subscriptionRestorerProvider.get());
        // The user preferences land in playbackManager here, after the PlayerControl has already
        // gone to eventRegistry.
        injectUserStorage(instance, this.userStorageProvider.get());
        injectSubscriptionManager(instance, this.subscriptionManagerProvider.get());
        injectRouterHolder(instance, this.routerHolderProvider.get());
        injectTabNavBackStack(instance, this.tabNavBackStackProvider.get());
        injectTabBarNavigator(instance, this.tabBarNavigatorProvider.get());
        injectLocalCiceroneHolder(instance, this.localCiceroneHolderProvider.get());
        injectAppLogoutHandler(instance, this.appLogoutHandlerProvider.get());
        // The permission manager is fetched last, so if an earlier provider throws, this field
        // stays unset.
        injectPermissionManager(instance, this.permissionManagerProvider.get());
    }
}
