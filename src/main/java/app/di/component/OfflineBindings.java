package app.di.component;

import android.content.Context;

import app.account.AccessibleContainersCache;
import app.offline.view.OfflineStatusManager;
import app.playback.permissions.DefaultPlaybackPermissionsSource;
import app.playback.permissions.PlaybackPermissionsSource;
import app.core.CipherProvider;
import app.core.PlaybackPolicy;
import app.core.SearchFilter;
import dagger.internal.DoubleCheck;
import download.DownloadListenerManager;
import javax.inject.Provider;
import media.StreamLinkProvider;
import net.bravatec.livephish.backend.VolleyUserTokenProvider;
import net.bravatec.livephish.backend.provider.DefaultVolleyUserTokenProvider;
import net.bravatec.livephish.core.CatalogRepository;
import net.bravatec.livephish.core.OfflineLibraryManager;
import net.bravatec.livephish.core.Repository;
import net.bravatec.livephish.core.download.TrackDownloader;
import net.bravatec.downloaddatabase.db.DownloadDatabase;
import net.bravatec.downloaddatabase.db.DownloadDatabaseModule;
import net.bravatec.livephish.core.TrackQueueStore;
import app.download.di.DownloadModule;
import app.download2.DownloadManagerFactory;
import app.download2.EncryptionProvider;
import app.playback6.NugsDefaultDataSource;
import app.playback7.DownloadStorage;
import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.upstream.DataSource;

/**
 * The offline part's singleton bindings, held by SingletonC as its field {@code offline}: the
 * legacy token provider, the user's playback policy, the download cipher, the offline library
 * (its playlists and downloaded tracks), the queue store, the legacy catalogue repository and the
 * stream link provider, the playlist download worker's repository. Each is built as the provides method of ServicesModule / RepositoryModule
 * / StreamLinkModule builds it (those modules wait in pending/ for classes that are not built yet).
 */
public final class OfflineBindings {
    private SingletonC singletonC;
    private Provider<Context> applicationContext;

    OfflineBindings(SingletonC singletonC) {
        this.singletonC = singletonC;
        this.applicationContext = singletonC.applicationContext;
    }

    /** ServicesModule.provideRefreshTokenProvider. */
    public final Provider<VolleyUserTokenProvider> volleyUserTokenProvider = SingletonC.scoped(() ->
            new DefaultVolleyUserTokenProvider(singletonC.backend.userController.get()));

    /** RepositoryModule: the containers the user bought, fetched through the legacy API. */
    public final Provider<AccessibleContainersCache> accessibleContainersCache = SingletonC.scoped(() ->
            new AccessibleContainersCache(singletonC.billing.subscriptionProvider.get(), volleyUserTokenProvider.get(),
                    applicationContext.get(), singletonC.playback.connectivityMonitor.get()));

    /** ServicesModule.provideUserStreamingPermissions. */
    public final Provider<PlaybackPolicy> playbackPolicy = SingletonC.scoped(() ->
            new PlaybackPolicy(accessibleContainersCache.get(), singletonC.audioSettingsStorage.get(),
                    singletonC.billing.subscriptionProvider.get()));

    /** ServicesModule.provideEncryptionHelper: the raw key comes from the user's preferences. */
    public final Provider<CipherProvider> cipherProvider = SingletonC.scoped(() ->
            new CipherProvider(applicationContext.get(), singletonC.userPreferences.get()));

    /** ServicesModule.provideLocalPlayListsController. */
    public final Provider<OfflineLibraryManager> offlineLibraryManager = SingletonC.scoped(() ->
            new OfflineLibraryManager(applicationContext.get(), playbackPolicy.get(), singletonC.userPreferences.get(),
                    singletonC.analytics.analyticsFacade.get(), cipherProvider.get(), volleyUserTokenProvider.get(),
                    singletonC.billing.subscriptionProvider.get(), singletonC.playback.connectivityMonitor.get(),
                    singletonC.backend.logoutHandler.get()));

    /** ServicesModule.provideQueueController. */
    public final Provider<TrackQueueStore> trackQueueStore = SingletonC.scoped(() ->
            new TrackQueueStore(applicationContext.get(), singletonC.billing.subscriptionProvider.get()));

    /** ServicesModule.provideAppContextStore. */
    public final Provider<SearchFilter> searchFilter = SingletonC.scoped(() -> new SearchFilter(applicationContext.get()));

    /** ServicesModule.provideCoreController. */
    public final Provider<CatalogRepository> catalogRepository = SingletonC.scoped(() ->
            new CatalogRepository(applicationContext.get(), DoubleCheck.lazy(searchFilter), offlineLibraryManager.get(),
                    trackQueueStore.get(), volleyUserTokenProvider.get()));

    /** StreamLinkModule: the stream link of a track, from the offline store or the backend. */
    public final Provider<StreamLinkProvider> streamLinkProvider = SingletonC.scoped(() ->
            app.di4.CoreServiceFactory.provideCoreService(applicationContext.get(), offlineLibraryManager.get(), playbackPolicy.get(),
                    singletonC.userPreferences.get(), volleyUserTokenProvider.get(),
                    singletonC.billing.subscriptionProvider.get(), singletonC.backend.logoutHandler.get()));

    /** The listeners of the ExoPlayer download manager (DownloadModule). */
    public final Provider<DownloadListenerManager> downloadListenerManager = SingletonC.scoped(DownloadListenerManager::new);

    /** What the user may play and download (ProviderModule.provideStreamingSource). */
    public final Provider<PlaybackPermissionsSource> playbackPermissionsSource = SingletonC.scoped(() ->
            new DefaultPlaybackPermissionsSource(catalogRepository.get(), accessibleContainersCache.get(),
                    playbackPolicy.get(), singletonC.billing.subscriptionProvider.get()));

    /** ServicesModule.provideDownloadController: the offline bar's state. */
    public final Provider<OfflineStatusManager> offlineStatusManager = SingletonC.scoped(() ->
            new OfflineStatusManager(singletonC.playback.connectivityMonitor.get(), offlineLibraryManager.get(),
                    downloadListenerManager.get(), playbackPermissionsSource.get()));

    /** DownloadModule.provideDatabaseProvider: one database for the download index and the manifest cache. */
    public final Provider<DatabaseProvider> databaseProvider = SingletonC.scoped(() ->
            DownloadModule.INSTANCE.provideDatabaseProvider(applicationContext.get()));

    /**
     * StreamingModule's "upstream" source (app.player.datasource.EncryptedDataSource, in the tree as
     * app.playback6.NugsDefaultDataSource): encrypted local files, the network otherwise.
     */
    public final Provider<DataSource.Factory> upstreamDataSourceFactory = SingletonC.scoped(() -> {
        Context context = applicationContext.get();
        EncryptionProvider encryption = cipherProvider.get().getCipherSource();
        String userAgent = singletonC.backend.userAgent.get();
        return () -> new NugsDefaultDataSource(context, encryption, userAgent);
    });

    /** DownloadModule.provideDownloadManager, with CatalogConfigModule's offline type (legacy). */
    public final Provider<DownloadManagerFactory> downloadManagerFactory = SingletonC.scoped(() -> {
        Context context = applicationContext.get();
        EncryptionProvider encryption = cipherProvider.get().getCipherSource();
        return DownloadModule.INSTANCE.provideDownloadManager(context, encryption, downloadListenerManager.get(),
                databaseProvider.get(), DownloadModule.INSTANCE.provideDownloadIndex(databaseProvider.get()),
                DownloadModule.INSTANCE.provideTerminalStateNotificationHelper(context,
                        DownloadModule.INSTANCE.provideDownloadNotificationHelper(context)),
                new DownloadStorage(context), upstreamDataSourceFactory.get(),
                DownloadModule.INSTANCE.createCipherReadFactory(encryption), DownloadManagerFactory.OfflineType.LegacyOffline);
    });

    /** DownloadDatabaseModule.provideDownloadDatabase: the playlists and tracks the download worker reads. */
    public final Provider<DownloadDatabase> downloadDatabase = SingletonC.scoped(() ->
            DownloadDatabaseModule.INSTANCE.provideDownloadDatabase(applicationContext.get()));

    /** The playlist download worker's repository (di.AppComponent), over the app's download manager. */
    public final Provider<Repository> repository = SingletonC.scoped(() ->
            new Repository(downloadDatabase.get(), new TrackDownloader(downloadManagerFactory.get()), streamLinkProvider.get()));
}
