/*
 * Provides two app-wide singletons for casting: a RestoreInfoProvider implemented by
 * CastRestoreDelegate, and a CastItemSerializer implemented by LivePhishCastCustomDataProvider.
 * Consumers depend only on the interface types, so either implementation can be swapped here
 * without changing them.
 */
package app.di4

import android.content.Context
import app.cast3.CastRestoreDelegate
import app.cast3.LivePhishCastCustomDataProvider
import app.core.DeviceIdProvider
import app.core.PlaybackPolicy
import app.playback.cast.CastItemSerializer
import app.playback.media.MediaItemConverter
import app.preferences.UserPreferences
import cast.restore.RestoreInfoProvider
import net.bravatec.livephish.core.CatalogRepository
import subscription.provider.SubscriptionProvider

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
object UserStreamingModule {

    /**
     * Uses the MediaItemConverter bound in PerformanceModule, so restored cast items are converted
     * the same way as items for media browsing.
     */
    @dagger.Provides
    @javax.inject.Singleton
    fun provideUserStreamLinker(
            @dagger.hilt.android.qualifiers.ApplicationContext context: Context,
            userStorage: UserPreferences,
            coreController: CatalogRepository,
            mediaItemConverter: MediaItemConverter
    ): RestoreInfoProvider =
            CastRestoreDelegate(context, userStorage, coreController, mediaItemConverter)


    @dagger.Provides
    @javax.inject.Singleton
    fun provideSubscriptionPermissions(
            subscriptionProvider: SubscriptionProvider,
            userStorage: UserPreferences,
            deviceIdProvider: DeviceIdProvider,
            userStreamPermissions: PlaybackPolicy
    ): CastItemSerializer =
            LivePhishCastCustomDataProvider(subscriptionProvider, userStorage, deviceIdProvider, userStreamPermissions)
}
