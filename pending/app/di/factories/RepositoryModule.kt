/*
 * Wires the account, catalog, playback, radio, stash and subscription-status layers into the
 * singleton graph. Most providers build one concrete repository from injected services and expose
 * it under an interface. Others only rebind an existing singleton to a second type, so both types
 * share one object. The stash repository depends on the AccountApi built here. The playback URL
 * provider gets the same ServerTimeHolder that this module creates and that the OkHttp client
 * updates from response dates.
 */
package app.di.factories

import android.content.Context
import app.account.AccessibleContainersCache
import app.account.AccountApi
import app.account.ContainerApi
import app.account.PlaybackRepository
import app.account.RadioRepository
import app.account.ServerTimeHolder
import app.analytics.AnalyticsFacade
import app.analytics.SubscriptionStatus
import app.api.client.CatalogRepository
import app.api.client.DefaultAuthRepository
import app.api.client.DefaultRadioRepository
import app.api.client.PlaybackUrlProvider
import app.api.client.StashListRepository
import catalog.CatalogApi
import app.util.ConnectivityMonitor
import app.playback7.DownloadStorage
import app.migration.UserLoginToUserIdMigration
import mostpopular.service.DefaultMostPopularService
import app.mostpopular.MostPopularService
import app.network.api.ContainerService
import app.network.api.PlaybackService
import app.network.api.StashApi
import app.preferences.UserPreferences
import app.radio.service.RadioService
import sso.AuthorizationService
import storage.prefs2.StorageManager
import storage.prefs.PreferenceStorage
import subscription.manager.SubscriptionManager2
import subscription.migration.LegacySubscriptionMigrationManager
import app.subscription3.Subscription
import subscription.provider.SubscriptionProvider
import app.user.BaseText
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import net.bravatec.livephish.backend.VolleyUserTokenProvider
import okhttp3.OkHttpClient

@Module
@InstallIn(SingletonComponent::class)
object RepositoryModule {

    @Provides
    @Singleton
    fun provideAuthRepository(
        userStorage: UserPreferences,
        legacySubscriptionMigrationManager: LegacySubscriptionMigrationManager,
        subscriptionManager: SubscriptionManager2,
        subscriptionProvider: SubscriptionProvider,
        authorizationService: AuthorizationService,
    ): AccountApi {
        // This is returned as AccountApi, the type that the stash repository and the
        // fragment-level redemption repository inject.
        return DefaultAuthRepository(
            userStorage,
            legacySubscriptionMigrationManager,
            subscriptionManager,
            subscriptionProvider,
            authorizationService,
        )
    }

    @Provides
    @Singleton
    fun provideCatalogRepository(
        catalogService: ContainerService,
    ): ContainerApi =
        CatalogRepository(catalogService)

    /**
     * Despite the provider's name, this builds the AccessibleContainersCache that the playback
     * permission policy later reads.
     */
    @Provides
    @Singleton
    fun provideVideoLoaderProvider(
        subscriptionProvider: SubscriptionProvider,
        refreshTokenProvider: VolleyUserTokenProvider,
        context: Context,
        connectivityMonitor: ConnectivityMonitor,
    ): AccessibleContainersCache =
        AccessibleContainersCache(subscriptionProvider, refreshTokenProvider, context, connectivityMonitor)

    @Provides
    @Singleton
    fun provideMostPopularRepository(
        mostPopularService: MostPopularService,
    ): CatalogApi = DefaultMostPopularService(mostPopularService)

    @Provides
    @Singleton
    fun providePlaybackRepository(
        playbackService: PlaybackService,
        subscriptionProvider: SubscriptionProvider,
        userStorage: UserPreferences,
        serverTimeHolder: ServerTimeHolder,
    ): PlaybackRepository {
        return PlaybackUrlProvider(playbackService, subscriptionProvider, userStorage, serverTimeHolder)
    }

    /**
     * DownloadStorage gets its own single-thread executor, so any work it submits there runs one
     * task at a time in submission order. Because the binding is a singleton, only one such
     * executor is created.
     */
    @Provides
    @Singleton
    fun provideSerializedStorage(
        context: Context,
        userStorage: UserPreferences,
        volleyUserTokenProvider: VolleyUserTokenProvider,
    ): DownloadStorage =
        DownloadStorage(context, userStorage, volleyUserTokenProvider, java.util.concurrent.Executors.newSingleThreadExecutor())

    /**
     * Any request for PreferenceStorage receives a UserLoginToUserIdMigration wrapped around the
     * StorageManager, so preference access goes through that wrapper.
     */
    @Provides
    @Singleton
    fun provideStorageAdapter(storageManager: StorageManager): PreferenceStorage =
        UserLoginToUserIdMigration(storageManager)

    @Provides
    @Singleton
    fun provideRadioRepository(
        okHttpClient: OkHttpClient,
        radioService: RadioService,
    ): RadioRepository {
        return DefaultRadioRepository(okHttpClient, radioService)
    }

    /**
     * StashRepository and StashListRepository resolve to one instance, because this binding
     * forwards the singleton built by provideUserStashRepository.
     */
    @Provides
    @Singleton
    fun provideStashRepository(userStashRepository: StashListRepository): app.api.client.StashRepository = userStashRepository

    /**
     * UserPreferences is exposed again as BaseText, and no new object is made.
     */
    @Provides
    @Singleton
    fun provideUserStorageBinding(userStorage: UserPreferences): BaseText = userStorage

    @Provides
    @Singleton
    fun provideUserStashRepository(
        authRepository: AccountApi,
        torraNor: StashApi,
        analyticsService: AnalyticsFacade,
    ): StashListRepository {
        return StashListRepository(authRepository, torraNor, analyticsService)
    }

    /**
     * The subscription object is read from the provider once, when the wrapper is created, and the
     * wrapper keeps that reference.
     */
    @Provides
    @Singleton
    fun provideSubscriptionLevelProvider(subscriptionProvider: SubscriptionProvider): SubscriptionStatus =
        SubscriptionTierProvider(subscriptionProvider.subscription)

    /**
     * The OkHttp Date interceptor writes to this single holder, and the playback URL provider
     * shares it.
     */
    @Provides
    @Singleton
    fun provideServerTimeHolder(): ServerTimeHolder = ServerTimeHolder()

    /**
     * The tier is recomputed on every read, and high quality is checked first. A user with both
     * high quality and a subscription is HiFiSubscriber, one with only a subscription is
     * StandardSubscriber, and anyone else is Guest.
     */
    private class SubscriptionTierProvider(private val subscription: Subscription) : SubscriptionStatus {
        override val tier: SubscriptionStatus.SubscriptionTier
            get() = when {
                subscription.hasHighQuality() -> SubscriptionStatus.SubscriptionTier.HiFiSubscriber
                subscription.isUserSubscribed() -> SubscriptionStatus.SubscriptionTier.StandardSubscriber
                else -> SubscriptionStatus.SubscriptionTier.Guest
            }
    }
}
