/*
 * Creates one StreamLinkProvider for the app from offline-library, permission, preference, token,
 * subscription and logout dependencies. That same instance is then also exposed under the
 * app.streaming.StreamLinkProvider type.
 */
package app.di4

import android.content.Context
import app.common.LogoutHandler
import app.playback7.PlaybackAccess
import app.preferences.UserPreferences
import media.StreamLinkProvider
import net.bravatec.livephish.backend.VolleyUserTokenProvider
import net.bravatec.livephish.core.OfflineLibraryManager
import subscription.provider.SubscriptionProvider

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
object StreamLinkModule {

    @dagger.Provides
    @javax.inject.Singleton
    fun provideStreamLinkProvider(
            context: Context,
            localPlayListsController: OfflineLibraryManager,
            streamingPermissions: PlaybackAccess,
            userStorage: UserPreferences,
            refreshTokenProvider: VolleyUserTokenProvider,
            subscriptionProvider: SubscriptionProvider,
            appLogoutHandler: LogoutHandler
    ): StreamLinkProvider =
            StreamLinkProvider(context, localPlayListsController, streamingPermissions,
                userStorage, refreshTokenProvider, subscriptionProvider, appLogoutHandler
            )

    /**
     * Returns the injected singleton instead of building a new one, so both types resolve to a
     * single object and share its state.
     */
    @dagger.Provides
    @javax.inject.Singleton
    fun provideStreamLinkSource(lpStreamLinkProvider: StreamLinkProvider): app.streaming.StreamLinkProvider = lpStreamLinkProvider
}
