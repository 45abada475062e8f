/*
 * Assembles the app's core singleton services: billing, catalog, encryption, offline library,
 * queue, permissions, tokens and concurrency. Several bindings only re-expose an instance built
 * elsewhere under another type, such as UserPreferences as AesRawKeyProvider,
 * OfflineLibraryManager as FavoriteTracks and PlaybackPolicy as PlaybackAccess, so those types
 * share one object. Encryption flows from UserPreferences as the key source, to CipherProvider, to
 * its cipherSource, which the streaming data sources consume.
 */
package app.di.factories

import android.content.Context
import app.account.AccessibleContainersCache
import app.analytics.AnalyticsFacade
import app.billing3.BillingService
import app.billing3.PurchaseProcessor
import billing3.BillingManagerWrapper
import billing3.DefaultBillingManagerWrapper
import app.cast.CastController
import app.common.LogoutHandler
import app.playback4.ConcurrencyObserver
import app.playback4.ToggleableConcurrencyStrategy
import app.config2.ConfigProvider
import app.util.ConnectivityMonitor
import app.core.AesRawKeyProvider
import app.core.AnalyticsTracker
import app.core.CipherProvider
import app.core.DeviceIdProvider
import app.core.NoOpReceiptVerifier
import app.core.PlaybackPolicy
import app.core.SearchFilter
import download.DownloadListenerManager
import app.playback.permissions.PlaybackPermissionsSource
import app.offline.view.OfflineStatusManager
import app.playback.library.DefaultLocalStorageBridge
import app.playback7.FavoriteTracks
import app.playback7.PlaybackAccess
import app.DalteNixWrapper
import app.preferences.AudioSettingsStorage
import app.preferences.UserPreferences
import sso.UserController
import app.download2.EncryptionProvider
import app.storage.LocalStorageBridge
import subscription.manager.SubscriptionManager2
import subscription.provider.SubscriptionProvider
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import net.bravatec.livephish.backend.VolleyUserTokenProvider
import net.bravatec.livephish.backend.provider.DefaultVolleyUserTokenProvider
import net.bravatec.livephish.core.CatalogRepository
import net.bravatec.livephish.core.OfflineLibraryManager
import net.bravatec.livephish.core.TrackQueueStore

@Module
@InstallIn(SingletonComponent::class)
object ServicesModule {

    /**
     * Every BillingManagerWrapper request gets one DefaultBillingManagerWrapper that combines the
     * billing service with the subscription manager, the subscription provider and user
     * preferences.
     */
    @Provides
    @Singleton
    fun provideBillingSubscriptionManager(
        billingManager: BillingService,
        subscriptionManager: SubscriptionManager2,
        subscriptionProvider: SubscriptionProvider,
        userStorage: UserPreferences,
    ): BillingManagerWrapper {
        return DefaultBillingManagerWrapper(billingManager, subscriptionManager, subscriptionProvider, userStorage)
    }

    /**
     * SearchFilter arrives as Lazy, so it is created only when the catalog repository first calls
     * get. The other inputs are resolved before construction.
     */
    @Provides
    @Singleton
    fun provideCoreController(
        context: Context,
        filtersControllerLazy: Lazy<SearchFilter>,
        localPlayListsController: OfflineLibraryManager,
        queueController: TrackQueueStore,
        refreshTokenProvider: VolleyUserTokenProvider,
    ): CatalogRepository {
        return CatalogRepository(
            context,
            filtersControllerLazy,
            localPlayListsController,
            queueController,
            refreshTokenProvider,
        )
    }

    @Provides
    @Singleton
    fun provideUserSettings(userStorage: UserPreferences): DeviceIdProvider = DeviceIdProvider(userStorage)

    /**
     * CipherProvider reads its raw AES key through the AesRawKeyProvider binding, which is the
     * UserPreferences singleton.
     */
    @Provides
    @Singleton
    fun provideEncryptionHelper(context: Context, aesRawKeyProvider: AesRawKeyProvider): CipherProvider {
        return CipherProvider(context, aesRawKeyProvider)
    }

    /**
     * The EncryptionProvider is the cipherSource property, read once from the CipherProvider
     * singleton. Streaming data sources and the offline library therefore trace back to the same
     * CipherProvider.
     */
    @Provides
    @Singleton
    fun provideEncryptionProvider(
        encryptionHelper: CipherProvider,
    ): EncryptionProvider = encryptionHelper.cipherSource

    @Provides
    @Singleton
    fun provideAesRawKeyProvider(userStorage: UserPreferences): AesRawKeyProvider = userStorage

    /**
     * The store receives context.applicationContext rather than the injected Context as given.
     */
    @Provides
    @Singleton
    fun provideApplicationStore(context: Context): AnalyticsTracker =
        AnalyticsTracker(context.applicationContext)

    /**
     * PlaybackAccess resolves to the PlaybackPolicy singleton built by
     * provideUserStreamingPermissions.
     */
    @Provides
    @Singleton
    fun provideStreamingPermissions(userStreamingPermissions: PlaybackPolicy): PlaybackAccess =
        userStreamingPermissions

    @Provides
    @Singleton
    fun provideAppLogoutHandler(): LogoutHandler = LogoutHandler()

    @Provides
    @Singleton
    fun provideNoOpBillingClient(): PurchaseProcessor = NoOpReceiptVerifier()

    @Provides
    @Singleton
    fun provideAppContextStore(context: Context): SearchFilter =
        SearchFilter(context.applicationContext)

    @Provides
    @Singleton
    fun provideLocalStorageBridge(@ApplicationContext context: Context): LocalStorageBridge =
        DefaultLocalStorageBridge(context)

    /**
     * The offline library manager takes the same PlaybackPolicy, CipherProvider and LogoutHandler
     * singletons that this module provides. It is then reused as FavoriteTracks and passed into
     * CatalogRepository and OfflineStatusManager.
     */
    @Provides
    @Singleton
    fun provideLocalPlayListsController(
        context: Context,
        userStreamingPermissions: PlaybackPolicy,
        userStorage: UserPreferences,
        analyticsService: AnalyticsFacade,
        encryptionHelper: CipherProvider,
        refreshTokenProvider: VolleyUserTokenProvider,
        subscriptionProvider: SubscriptionProvider,
        connectivityMonitor: ConnectivityMonitor,
        appLogoutHandler: LogoutHandler,
    ): OfflineLibraryManager =
        OfflineLibraryManager(
            context,
            userStreamingPermissions,
            userStorage,
            analyticsService,
            encryptionHelper,
            refreshTokenProvider,
            subscriptionProvider,
            connectivityMonitor,
            appLogoutHandler,
        )

    @Provides
    @Singleton
    fun provideLocalPlaylistSource(localPlayListsController: OfflineLibraryManager): FavoriteTracks = localPlayListsController

    /**
     * Offline status is derived from connectivity, the shared offline library, download listener
     * events and the playback permissions source.
     */
    @Provides
    @Singleton
    fun provideDownloadController(
        connectivityMonitor: ConnectivityMonitor,
        localPlayListsController: OfflineLibraryManager,
        downloadListenerManager: DownloadListenerManager,
        featurePolicyProvider: PlaybackPermissionsSource,
    ): OfflineStatusManager =
        OfflineStatusManager(
            connectivityMonitor,
            localPlayListsController,
            downloadListenerManager,
            featurePolicyProvider,
        )

    /**
     * The queue store keeps only the application context.
     */
    @Provides
    @Singleton
    fun provideQueueController(
        context: Context,
        subscriptionProvider: SubscriptionProvider,
    ): TrackQueueStore =
        TrackQueueStore(context.applicationContext, subscriptionProvider)

    /**
     * The token provider delegates to the injected UserController. AccessibleContainersCache,
     * CatalogRepository, OfflineLibraryManager and DownloadStorage all receive this one instance.
     */
    @Provides
    @Singleton
    fun provideRefreshTokenProvider(legacyUserTokenProvider: UserController): VolleyUserTokenProvider =
        DefaultVolleyUserTokenProvider(legacyUserTokenProvider)

    @Provides
    @Singleton
    fun provideDeviceInfo(@ApplicationContext context: Context): ConfigProvider = ConfigProvider(context)

    /**
     * Playback permission decisions combine the accessible containers cache built in the
     * repository module, the audio settings storage and the subscription provider.
     */
    @Provides
    @Singleton
    fun provideUserStreamingPermissions(
        valdaRel: AccessibleContainersCache,
        playbackSettingsStorage: AudioSettingsStorage,
        subscriptionProvider: SubscriptionProvider
    ): PlaybackPolicy = PlaybackPolicy(valdaRel, playbackSettingsStorage, subscriptionProvider)

    /**
     * ConcurrencyObserver resolves to the same DalteNixWrapper singleton built below.
     */
    @Provides
    @Singleton
    fun provideDalteNixStrategy(
        dalteNixWrapper: DalteNixWrapper,
    ): ConcurrencyObserver = dalteNixWrapper

    /**
     * The wrapper is built over the toggleable strategy (app.DalteNixWrapper takes no more). One
     * instance serves both bindings.
     */
    @Provides
    @Singleton
    fun provideDalteNixWrapper(
        userStorage: UserPreferences,
        dalteNixStrategy: ToggleableConcurrencyStrategy,
        castSessionManager: CastController,
    ): DalteNixWrapper = DalteNixWrapper(dalteNixStrategy)
}
