package app.inject2;

import app.account.AccessibleContainersCache;
import app.analytics.AnalyticsFacade;
import app.playback.PlaybackLifecycleManager;
import app.preferences.UserPreferences;
import app.subscription.SubscriptionManager2;
import jr.e_2;
import jr.h_2;
import jr.r_2;
import jr.s_2;
import mt.c_2;
import sso.AuthorizationService;

/**
 * Builds an AppLifecycleService from six held sources. Nothing is cached: each get() builds a new
 * instance and reads every source again.
 */
@e_2
@r_2
@s_2
public final class SessionControllerFactory implements h_2<AppLifecycleService> {

    private final c_2<PlaybackLifecycleManager> playbackLifecycleManagerProvider;
    private final c_2<AnalyticsFacade> analyticsServiceProvider;
    private final c_2<AuthorizationService> authorizationServiceProvider;
    private final c_2<AccessibleContainersCache> valdaRelProvider;
    private final c_2<UserPreferences> userStorageProvider;
    private final c_2<SubscriptionManager2> subscriptionManagerProvider;

    /**
     * Only stores the sources. None of them is read until get() runs.
     */
    public SessionControllerFactory(
            c_2<PlaybackLifecycleManager> playbackLifecycleManagerProvider,
            c_2<AnalyticsFacade> analyticsServiceProvider,
            c_2<AuthorizationService> authorizationServiceProvider,
            c_2<AccessibleContainersCache> valdaRelProvider,
            c_2<UserPreferences> userStorageProvider,
            c_2<SubscriptionManager2> subscriptionManagerProvider) {
        this.playbackLifecycleManagerProvider = playbackLifecycleManagerProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
        this.authorizationServiceProvider = authorizationServiceProvider;
        this.valdaRelProvider = valdaRelProvider;
        this.userStorageProvider = userStorageProvider;
        this.subscriptionManagerProvider = subscriptionManagerProvider;
    }

    /**
     * Equivalent to calling the constructor with the same six sources.
     */
    public static SessionControllerFactory create(
            c_2<PlaybackLifecycleManager> playbackLifecycleManagerProvider,
            c_2<AnalyticsFacade> analyticsServiceProvider,
            c_2<AuthorizationService> authorizationServiceProvider,
            c_2<AccessibleContainersCache> valdaRelProvider,
            c_2<UserPreferences> userStorageProvider,
            c_2<SubscriptionManager2> subscriptionManagerProvider) {
        return new SessionControllerFactory(playbackLifecycleManagerProvider, analyticsServiceProvider,
                authorizationServiceProvider, valdaRelProvider, userStorageProvider,
                subscriptionManagerProvider);
    }

    /**
     * Builds directly from ready values and skips the held sources. The arguments go to the
     * AppLifecycleService constructor in exactly this order.
     */
    public static AppLifecycleService newInstance(
            PlaybackLifecycleManager playbackLifecycleManager,
            AnalyticsFacade analyticsService,
            AuthorizationService authorizationService,
            AccessibleContainersCache valdaRel,
            UserPreferences userStorage,
            SubscriptionManager2 subscriptionManager) {
        return new AppLifecycleService(playbackLifecycleManager, analyticsService, authorizationService,
                valdaRel, userStorage, subscriptionManager);
    }

    @Override
    public AppLifecycleService get() {
        // Each source is read once per call, left to right in parameter order, before the
        // constructor runs.
        return newInstance(playbackLifecycleManagerProvider.get(), analyticsServiceProvider.get(),
                authorizationServiceProvider.get(), valdaRelProvider.get(),
                userStorageProvider.get(), subscriptionManagerProvider.get());
    }
}
