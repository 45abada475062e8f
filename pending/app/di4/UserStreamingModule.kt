package app.di4

import android.content.Context
import app.cast3.CastRestoreDelegate
import app.cast3.CastCustomDataProvider
import app.core.DeviceIdProvider
import app.core.PlaybackPolicy
import app.playback.cast.CastItemSerializer
import app.playback.media.MediaItemConverter
import app.preferences.UserPreferences
import cast.restore.RestoreInfoProvider
import net.bravatec.livephish.core.CatalogRepository
import subscription.provider.SubscriptionProvider

@cq.h_2
@eq.e_2(vq.a_2::class)
object UserStreamingModule {

    /**
     * Builds CastRestoreDelegate and returns it typed as RestoreInfoProvider.
     */
    @cq.i_2
    @mt.f_2
    fun provideUserStreamLinker(
            @sq.b_2 context: Context,
            userStorage: UserPreferences,
            coreController: CatalogRepository,
            mediaItemConverter: MediaItemConverter
    ): RestoreInfoProvider =
            CastRestoreDelegate(context, userStorage, coreController, mediaItemConverter)


    /**
     * Returns CastCustomDataProvider typed as CastItemSerializer, built from subscription, user
     * preferences, device id and PlaybackPolicy.
     */
    @cq.i_2
    @mt.f_2
    fun provideSubscriptionPermissions(
            subscriptionProvider: SubscriptionProvider,
            userStorage: UserPreferences,
            deviceIdProvider: DeviceIdProvider,
            userStreamPermissions: PlaybackPolicy
    ): CastItemSerializer =
            CastCustomDataProvider(subscriptionProvider, userStorage, deviceIdProvider, userStreamPermissions)
}
