package fragments;

import app.analytics.AnalyticsFacade;

import app.common.LogoutHandler;

import app.util.ConnectivityMonitor;

import cq.g_2;

import jr.e_2;
import jr.j_2;
import jr.r_2;

import mt.c_2;

import net.bravatec.livephish.core.CatalogRepository;

import app.playback7.PlaybackLauncher;

import subscription.provider.SubscriptionProvider;

import app.core.AnalyticsTracker;

/**
 * Sets the seven injected fields of BaseFragment from their providers. It lives in the same
 * package because several of those fields are package-private.
 */
@e_2
@r_2
public final class BaseFragment_MembersInjector implements g_2<BaseFragment> {
    private final c_2<CatalogRepository> mCoreControllerProvider;

    private final c_2<PlaybackLauncher> playContainerManagerProvider;

    private final c_2<AnalyticsFacade> analyticsServiceProvider;

    /**
     * Unlike the other fields, its name lacks the Provider suffix. It still holds the provider,
     * not the SubscriptionProvider itself.
     */
    private final c_2<SubscriptionProvider> subscriptionProvider;

    private final c_2<ConnectivityMonitor> connectivityMonitorProvider;

    private final c_2<LogoutHandler> appLogoutHandlerProvider;

    private final c_2<AnalyticsTracker> analyticsHelperProvider;

    /**
     * Only stores the providers. Nothing is resolved until injectMembers.
     */
    public BaseFragment_MembersInjector(c_2<CatalogRepository> mCoreControllerProvider,
            c_2<PlaybackLauncher> playContainerManagerProvider,
            c_2<AnalyticsFacade> analyticsServiceProvider,
            c_2<SubscriptionProvider> subscriptionProvider,
            c_2<ConnectivityMonitor> connectivityMonitorProvider,
            c_2<LogoutHandler> appLogoutHandlerProvider,
            c_2<AnalyticsTracker> analyticsHelperProvider) {
        this.mCoreControllerProvider = mCoreControllerProvider;
        this.playContainerManagerProvider = playContainerManagerProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
        this.subscriptionProvider = subscriptionProvider;
        this.connectivityMonitorProvider = connectivityMonitorProvider;
        this.appLogoutHandlerProvider = appLogoutHandlerProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
    }

    /**
     * Static factory equivalent to the constructor.
     */
    public static g_2<BaseFragment> create(
            c_2<CatalogRepository> mCoreControllerProvider,
            c_2<PlaybackLauncher> playContainerManagerProvider,
            c_2<AnalyticsFacade> analyticsServiceProvider,
            c_2<SubscriptionProvider> subscriptionProvider,
            c_2<ConnectivityMonitor> connectivityMonitorProvider,
            c_2<LogoutHandler> appLogoutHandlerProvider,
            c_2<AnalyticsTracker> analyticsHelperProvider) {
        return new BaseFragment_MembersInjector(mCoreControllerProvider, playContainerManagerProvider, analyticsServiceProvider, subscriptionProvider, connectivityMonitorProvider, appLogoutHandlerProvider, analyticsHelperProvider);
    }

    /**
     * Each static setter assigns one field directly, so a field can be set without an injector
     * instance.
     */
    @j_2("net.bravatec.livephish.fragments.BaseFragment.analyticsHelper")
    public static void injectAnalyticsHelper(BaseFragment instance, AnalyticsTracker analyticsHelper) {
        instance.analyticsHelper = analyticsHelper;
    }

    @j_2("net.bravatec.livephish.fragments.BaseFragment.analyticsService")
    public static void injectAnalyticsService(BaseFragment instance,
            AnalyticsFacade analyticsService) {
        instance.analyticsService = analyticsService;
    }

    @j_2("net.bravatec.livephish.fragments.BaseFragment.appLogoutHandler")
    public static void injectAppLogoutHandler(BaseFragment instance, LogoutHandler appLogoutHandler) {
        instance.appLogoutHandler = appLogoutHandler;
    }

    @j_2("net.bravatec.livephish.fragments.BaseFragment.connectivityMonitor")
    public static void injectConnectivityMonitor(BaseFragment instance,
            ConnectivityMonitor connectivityMonitor) {
        instance.connectivityMonitor = connectivityMonitor;
    }

    @j_2("net.bravatec.livephish.fragments.BaseFragment.mCoreController")
    public static void injectMCoreController(BaseFragment instance, CatalogRepository mCoreController) {
        instance.mCoreController = mCoreController;
    }

    @j_2("net.bravatec.livephish.fragments.BaseFragment.playContainerManager")
    public static void injectPlayContainerManager(BaseFragment instance,
            PlaybackLauncher playContainerManager) {
        instance.playContainerManager = playContainerManager;
    }

    @j_2("net.bravatec.livephish.fragments.BaseFragment.subscriptionProvider")
    public static void injectSubscriptionProvider(BaseFragment instance,
            SubscriptionProvider subscriptionProvider) {
        instance.subscriptionProvider = subscriptionProvider;
    }

    /**
     * Calls get() on every provider for each instance injected, so whether values are shared
     * depends on how each provider is bound. Must run before BaseFragment.onStart, which uses
     * connectivityMonitor, subscriptionProvider and analyticsHelper.
     */
    @Override
    public void injectMembers(BaseFragment instance) {
        injectMCoreController(instance, this.mCoreControllerProvider.get());
        injectPlayContainerManager(instance, this.playContainerManagerProvider.get());
        injectAnalyticsService(instance, this.analyticsServiceProvider.get());
        injectSubscriptionProvider(instance, this.subscriptionProvider.get());
        injectConnectivityMonitor(instance, this.connectivityMonitorProvider.get());
        injectAppLogoutHandler(instance, this.appLogoutHandlerProvider.get());
        injectAnalyticsHelper(instance, this.analyticsHelperProvider.get());
    }
}
