/*
 * Dagger factory that builds an AppLifecycleService from six dependencies: the playback lifecycle
 * manager, analytics facade, authorization service, accessible-containers cache, user preferences
 * and subscription manager. Each dependency sits behind a Provider, and get() resolves all six on
 * every call. It passes them positionally to newInstance, which forwards them unchanged to the
 * AppLifecycleService constructor. No scope is recorded and newInstance always calls new, so each
 * call returns a new service.
 */
package app.inject2;

import app.account.AccessibleContainersCache;
import app.analytics.AnalyticsFacade;
import app.playback.PlaybackLifecycleManager;
import app.preferences.UserPreferences;
import subscription.manager.SubscriptionManager2;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import sso.AuthorizationService;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SessionControllerFactory implements Factory<AppLifecycleService> {

    /**
     * Each provider field is final and assigned only in the constructor.
     */
    private final Provider<PlaybackLifecycleManager> playbackLifecycleManagerProvider;
    private final Provider<AnalyticsFacade> analyticsServiceProvider;
    private final Provider<AuthorizationService> authorizationServiceProvider;
    /**
     * valdaRelProvider supplies the AccessibleContainersCache, and its name matches the valdaRel
     * parameter of newInstance.
     */
    private final Provider<AccessibleContainersCache> valdaRelProvider;
    private final Provider<UserPreferences> userStorageProvider;
    private final Provider<SubscriptionManager2> subscriptionManagerProvider;

    public SessionControllerFactory(
            Provider<PlaybackLifecycleManager> playbackLifecycleManagerProvider,
            Provider<AnalyticsFacade> analyticsServiceProvider,
            Provider<AuthorizationService> authorizationServiceProvider,
            Provider<AccessibleContainersCache> valdaRelProvider,
            Provider<UserPreferences> userStorageProvider,
            Provider<SubscriptionManager2> subscriptionManagerProvider) {
        this.playbackLifecycleManagerProvider = playbackLifecycleManagerProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
        this.authorizationServiceProvider = authorizationServiceProvider;
        this.valdaRelProvider = valdaRelProvider;
        this.userStorageProvider = userStorageProvider;
        this.subscriptionManagerProvider = subscriptionManagerProvider;
    }

    /**
     * create is the static form of the constructor and takes the providers in the same order.
     */
    public static SessionControllerFactory create(
            Provider<PlaybackLifecycleManager> playbackLifecycleManagerProvider,
            Provider<AnalyticsFacade> analyticsServiceProvider,
            Provider<AuthorizationService> authorizationServiceProvider,
            Provider<AccessibleContainersCache> valdaRelProvider,
            Provider<UserPreferences> userStorageProvider,
            Provider<SubscriptionManager2> subscriptionManagerProvider) {
        return new SessionControllerFactory(playbackLifecycleManagerProvider, analyticsServiceProvider,
                authorizationServiceProvider, valdaRelProvider, userStorageProvider,
                subscriptionManagerProvider);
    }

    /**
     * newInstance is static, so a service can be built from already resolved objects without going
     * through the providers.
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
        return newInstance(playbackLifecycleManagerProvider.get(), analyticsServiceProvider.get(),
                authorizationServiceProvider.get(), valdaRelProvider.get(),
                userStorageProvider.get(), subscriptionManagerProvider.get());
    }
}
