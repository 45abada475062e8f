/*
 * Dagger factory for the singleton-scoped media.StreamLinkProvider binding, the type
 * StreamLinkFactory in this package takes as its input. get() draws one value from each of seven
 * providers and hands them to StreamLinkModule.provideStreamLinkProvider via the static
 * provideCoreService, which throws NullPointerException through Preconditions if the module
 * returns null. Singleton caching is done by the component; this class calls the module anew on
 * every get().
 */
package app.di4;

import android.content.Context;

import app.common.LogoutHandler;
import app.playback7.PlaybackAccess;
import media.StreamLinkProvider;
import subscription.provider.SubscriptionProvider;
import app.preferences.UserPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import net.bravatec.livephish.backend.VolleyUserTokenProvider;
import net.bravatec.livephish.core.OfflineLibraryManager;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CoreServiceFactory implements Factory<StreamLinkProvider> {
    private final Provider<LogoutHandler> appLogoutHandlerProvider;
    private final Provider<Context> contextProvider;
    private final Provider<OfflineLibraryManager> localPlayListsControllerProvider;
    private final Provider<VolleyUserTokenProvider> refreshTokenProvider;
    private final Provider<PlaybackAccess> streamingPermissionsProvider;
    private final Provider<SubscriptionProvider> subscriptionProvider;
    private final Provider<UserPreferences> userStorageProvider;

    /**
     * Parameters come in the same order as create() and provideCoreService; every one has a
     * distinct type, so a swapped argument fails to compile rather than wiring the wrong object.
     */
    public CoreServiceFactory(Provider<Context> contextProvider, Provider<OfflineLibraryManager> localPlayListsControllerProvider, Provider<PlaybackAccess> streamingPermissionsProvider, Provider<UserPreferences> userStorageProvider, Provider<VolleyUserTokenProvider> refreshTokenProvider, Provider<SubscriptionProvider> subscriptionProvider, Provider<LogoutHandler> appLogoutHandlerProvider) {
        this.contextProvider = contextProvider;
        this.localPlayListsControllerProvider = localPlayListsControllerProvider;
        this.streamingPermissionsProvider = streamingPermissionsProvider;
        this.userStorageProvider = userStorageProvider;
        this.refreshTokenProvider = refreshTokenProvider;
        this.subscriptionProvider = subscriptionProvider;
        this.appLogoutHandlerProvider = appLogoutHandlerProvider;
    }

    @Override
    public StreamLinkProvider get() {
        // Providers are resolved left to right, one get() each, so any provider with side effects
        // runs in this order: context, offline library, playback access, preferences, token,
        // subscription, logout handler.
        return provideCoreService(this.contextProvider.get(), this.localPlayListsControllerProvider.get(), this.streamingPermissionsProvider.get(), this.userStorageProvider.get(), this.refreshTokenProvider.get(), this.subscriptionProvider.get(), this.appLogoutHandlerProvider.get());
    }

    /**
     * Plain pass-through to the constructor, with arguments in the same order.
     */
    public static CoreServiceFactory create(Provider<Context> contextProvider, Provider<OfflineLibraryManager> localPlayListsControllerProvider, Provider<PlaybackAccess> streamingPermissionsProvider, Provider<UserPreferences> userStorageProvider, Provider<VolleyUserTokenProvider> refreshTokenProvider, Provider<SubscriptionProvider> subscriptionProvider, Provider<LogoutHandler> appLogoutHandlerProvider) {
        return new CoreServiceFactory(contextProvider, localPlayListsControllerProvider, streamingPermissionsProvider, userStorageProvider, refreshTokenProvider, subscriptionProvider, appLogoutHandlerProvider);
    }

    /**
     * Takes plain instances rather than providers; it adds only the null check to the module call.
     */
    public static StreamLinkProvider provideCoreService(Context context, OfflineLibraryManager localPlayListsController, PlaybackAccess streamingPermissions, UserPreferences userStorage, VolleyUserTokenProvider refreshTokenProvider, SubscriptionProvider subscriptionProvider, LogoutHandler appLogoutHandler) {
        return Preconditions.checkNotNullFromProvides(StreamLinkModule.INSTANCE.provideStreamLinkProvider(context, localPlayListsController, streamingPermissions, userStorage, refreshTokenProvider, subscriptionProvider, appLogoutHandler));
    }
}
