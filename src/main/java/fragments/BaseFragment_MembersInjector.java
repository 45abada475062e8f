/*
 * Fills the seven injected fields of a BaseFragment from providers held since construction.
 * injectMembers asks each provider for one instance and assigns it through the matching static
 * inject method, in the same order the fields are declared in BaseFragment. Each static method can
 * also be called alone to set a single field. They write the fields directly, which works because
 * this class shares the fragments package with BaseFragment.
 */
package fragments;

import app.analytics.AnalyticsFacade;

import app.common.LogoutHandler;

import app.util.ConnectivityMonitor;

import dagger.MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import net.bravatec.livephish.core.CatalogRepository;

import app.playback7.PlaybackLauncher;

import subscription.provider.SubscriptionProvider;

import app.core.AnalyticsTracker;

/**
 * Keeps providers rather than instances, so each injectMembers call receives whatever the provider
 * returns at that moment, whether shared or new.
 */
@DaggerGenerated
@QualifierMetadata
public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
    private final Provider<CatalogRepository> mCoreControllerProvider;

    private final Provider<PlaybackLauncher> playContainerManagerProvider;

    private final Provider<AnalyticsFacade> analyticsServiceProvider;

    private final Provider<SubscriptionProvider> subscriptionProvider;

    private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

    private final Provider<LogoutHandler> appLogoutHandlerProvider;

    private final Provider<AnalyticsTracker> analyticsHelperProvider;

    /**
     * The parameters follow BaseFragment's field order, and none of the providers is checked for
     * null here.
     */
    public BaseFragment_MembersInjector(Provider<CatalogRepository> mCoreControllerProvider,
            Provider<PlaybackLauncher> playContainerManagerProvider,
            Provider<AnalyticsFacade> analyticsServiceProvider,
            Provider<SubscriptionProvider> subscriptionProvider,
            Provider<ConnectivityMonitor> connectivityMonitorProvider,
            Provider<LogoutHandler> appLogoutHandlerProvider,
            Provider<AnalyticsTracker> analyticsHelperProvider) {
        this.mCoreControllerProvider = mCoreControllerProvider;
        this.playContainerManagerProvider = playContainerManagerProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
        this.subscriptionProvider = subscriptionProvider;
        this.connectivityMonitorProvider = connectivityMonitorProvider;
        this.appLogoutHandlerProvider = appLogoutHandlerProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
    }

    /**
     * Static factory that forwards to the constructor with the same argument order.
     */
    public static MembersInjector<BaseFragment> create(
            Provider<CatalogRepository> mCoreControllerProvider,
            Provider<PlaybackLauncher> playContainerManagerProvider,
            Provider<AnalyticsFacade> analyticsServiceProvider,
            Provider<SubscriptionProvider> subscriptionProvider,
            Provider<ConnectivityMonitor> connectivityMonitorProvider,
            Provider<LogoutHandler> appLogoutHandlerProvider,
            Provider<AnalyticsTracker> analyticsHelperProvider) {
        return new BaseFragment_MembersInjector(mCoreControllerProvider, playContainerManagerProvider, analyticsServiceProvider, subscriptionProvider, connectivityMonitorProvider, appLogoutHandlerProvider, analyticsHelperProvider);
    }

    /**
     * Records for Dagger which BaseFragment field this method sets.
     */
    @InjectedFieldSignature("net.bravatec.livephish.fragments.BaseFragment.analyticsHelper")
    public static void injectAnalyticsHelper(BaseFragment instance, AnalyticsTracker analyticsHelper) {
        instance.analyticsHelper = analyticsHelper;
    }

    @InjectedFieldSignature("net.bravatec.livephish.fragments.BaseFragment.analyticsService")
    public static void injectAnalyticsService(BaseFragment instance,
            AnalyticsFacade analyticsService) {
        instance.analyticsService = analyticsService;
    }

    @InjectedFieldSignature("net.bravatec.livephish.fragments.BaseFragment.appLogoutHandler")
    public static void injectAppLogoutHandler(BaseFragment instance, LogoutHandler appLogoutHandler) {
        instance.appLogoutHandler = appLogoutHandler;
    }

    @InjectedFieldSignature("net.bravatec.livephish.fragments.BaseFragment.connectivityMonitor")
    public static void injectConnectivityMonitor(BaseFragment instance,
            ConnectivityMonitor connectivityMonitor) {
        instance.connectivityMonitor = connectivityMonitor;
    }

    @InjectedFieldSignature("net.bravatec.livephish.fragments.BaseFragment.mCoreController")
    public static void injectMCoreController(BaseFragment instance, CatalogRepository mCoreController) {
        instance.mCoreController = mCoreController;
    }

    @InjectedFieldSignature("net.bravatec.livephish.fragments.BaseFragment.playContainerManager")
    public static void injectPlayContainerManager(BaseFragment instance,
            PlaybackLauncher playContainerManager) {
        instance.playContainerManager = playContainerManager;
    }

    @InjectedFieldSignature("net.bravatec.livephish.fragments.BaseFragment.subscriptionProvider")
    public static void injectSubscriptionProvider(BaseFragment instance,
            SubscriptionProvider subscriptionProvider) {
        instance.subscriptionProvider = subscriptionProvider;
    }

    /**
     * Calls get() once on each provider per injection, so if a later provider fails, the fields
     * set before it keep their new values.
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
