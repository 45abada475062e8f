/*
 * Builds the app-wide playback object graph as lazily evaluated Provider fields, each reading its
 * dependencies from sibling fields or from the other parts reached through singletonC (offline,
 * billing, analytics, backend, stash). Screen-facing control flows through PlayerControl and
 * QueueStateStore, both derived from the one DefaultPlaybackManager, which combines the service
 * connector, the cast player, the shuffle queue, the preparer chain, the transfer manager, the
 * composite listener and the lifecycle manager. The cast side wires CastPlayer, CastQueuePlayer
 * and DefaultCastSessionManager into a cycle that a Lazy breaks. Nothing is built until a get()
 * call, so declaration order only matters for the compiler, not for the run.
 */
package app.di.component;

import android.content.Context;

import app.account.AuthTokenProvider;
import app.api.client.DefaultRadioRepository;
import app.audio.quality.AudioFormatDetector;
import app.audio.quality.AudioQualityDetector;
import app.inject.MetadataModule2;
import app.monitoring.PerformanceMonitor;
import app.playback.PlaybackLifecycleManager;
import app.playback.analytics.AudioPlaybackTrackerListener;
import app.playback.analytics.AudioStartPerformanceMonitor;
import app.playback.media.MediaItemConverter;
import app.playback.media.PlaybackConcurrencyHelper;
import app.playback.media.SkipAvailability;
import app.playback.state2.PlaybackStateManager;
import app.playback.state2.RetryStateManager;
import app.playback8.PlaybackFinishListener;
import app.radio.DefaultRadioService;
import app.radio.RadioService;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import media.session.MediaSessionController;
import media.session.MediaSessionHandler;
import playback.live.LiveMetadataManager;
import playback.radio.RadioManager;
import playback.radio.RadioMetadataProvider;
import playback.wrapper.ActiveContainerProvider;
import playerwidget.PlaybackWidgetUpdater;
import playerwidget.WidgetActionReceiver;
import playerwidget.WidgetStateProvider;
import playerwidget2.DefaultPlaybackWidgetUpdater;
import playerwidget2.StateProvider;
import playerwidget2.WidgetUpdater;
import app.cache.HlsCacheManager;
import app.cast.CastController;
import app.cast.DefaultCastSessionManager;
import app.inject.DataStoreModule;
import app.inject.ManifestCacheModule;
import app.inject.PlaybackModule;
import app.inject.PlayerModule3;
import app.playback.cast.CastMediaStatusHolder;
import app.playback.core.PlayerControl;
import app.playback.core2.CompositePlaybackListener;
import app.playback.core2.DefaultPlaybackManager;
import app.preparer.CompositeMediaItemPreparer;
import app.preparer.MediaItemPreparer;
import app.preparer.UuidPreparer;
import app.util.ConnectivityMonitor;
import cast.client.CastPlayer;
import cast.restore.CastRestoreManager;
import cast.restore.RestoreInfoProvider;
import dagger.internal.DoubleCheck;
import java.util.Collections;
import androidx.mediarouter.media.MediaRouter;
import app.di5.MediaModule;
import app.playback.media.MediaBitmapLoader;
import app.playback.notification.ArtworkBitmapProvider;
import app.playback.session.ErrorInfoProvider;
import app.streaming.StreamLinkOptionsConverter;
import com.google.android.exoplayer2.upstream.cache.Cache;
import media.MediaUriCodec;
import playbacksession.DefaultMediaItemConverter;
import java.util.Set;
import javax.inject.Provider;
import net.bravatec.livephish.player.staterestore.PlayerStateRepository;
import playback.PlaybackTransferManager;
import playback.client.PlaybackServiceConnector;
import playback.util.LifecycleManager;
import playback.util.NetworkStatusProvider;
import player.queue.DefaultQueueManager;
import player.queue.QueueAwarePlayer;
import player.queue.QueueStateStore;
import shuffle.ShuffleStrategy;

/**
 * The playback part's singleton bindings (app.inject.PlaybackModule, DataStoreModule,
 * PlayerModule3, ManifestCacheModule): the queue, the connector to PlaybackService, the cast
 * client, the transfer manager and the playback manager that the screens drive as PlayerControl.
 */
public final class PlaybackBindings {
    /**
     * Copied from singletonC in the constructor; the lambdas below read it only when invoked,
     * never while the fields are initialised.
     */
    private Provider<Context> applicationContext;
    /**
     * Gives access to the other parts' bindings; it is null while the field initialisers run, so
     * no provider may be called during construction.
     */
    private SingletonC singletonC;

    /**
     * Instance field initialisers run before this body, so every Provider lambda exists before
     * these two fields are set; this works because each lambda dereferences them only on a later
     * get().
     */
    PlaybackBindings(SingletonC singletonC) {
        this.applicationContext = singletonC.applicationContext;
        this.singletonC = singletonC;
    }

    /**
     * The shared queue, built with a ShuffleStrategy; the cast queue player, the restore manager,
     * the transfer manager, the playback manager and the live metadata manager all receive this
     * same binding, so they act on one queue.
     */
    public final Provider<DefaultQueueManager> defaultQueueManager = SingletonC.scoped(() ->
            PlaybackModule.INSTANCE.provideShuffleQueueManager(new ShuffleStrategy()));

    /**
     * Despite the module method's name, this yields the PlaybackServiceConnector that the transfer
     * manager, the lifecycle manager and the playback manager share.
     */
    public final Provider<PlaybackServiceConnector> playbackServiceConnector = SingletonC.scoped(() ->
            DataStoreModule.INSTANCE.provideLocalStore(this.applicationContext.get()));

    // StreamDelegateModule's set: the stream link preparer and the uuid preparer.
    private final Provider<Set<MediaItemPreparer>> mediaItemPreparers = () -> new java.util.LinkedHashSet<>(
            java.util.Arrays.asList(app.inject.StreamDelegateModule.INSTANCE.provideStreamLinkDelegate(
                    this.streamLinkOptionsConverter.get()), UuidPreparer.INSTANCE));

    /**
     * Receives the set from mediaItemPreparers, a LinkedHashSet, so the stream link preparer stays
     * ahead of UuidPreparer in iteration order; that set is rebuilt on each of its own get()
     * calls, but this wrapper asks for it only when it is itself built.
     */
    public final Provider<CompositeMediaItemPreparer> compositeMediaItemPreparer = SingletonC.scoped(() ->
            app.inject.StreamDelegateModule.INSTANCE.provideCompositeStreamDelegate(this.mediaItemPreparers.get()));

    /**
     * The monitor that networkStatusProvider, skipAvailability and retryStateManager read; the
     * offline and Home bindings reach a connectivity monitor through singletonC instead.
     */
    public final Provider<ConnectivityMonitor> connectivityMonitor = SingletonC.scoped(() ->
            app.di3.ConnectivityMonitorFactory.provideConnectivityMonitor(this.applicationContext.get()));

    /**
     * Unscoped: every get() returns a new method reference, but each is bound to the one scoped
     * monitor, so all callers see the same live status.
     */
    public final Provider<NetworkStatusProvider> networkStatusProvider = () -> {
        // Resolved once per get(); the reference below then calls isConnected at query time, so
        // the answer is never cached.
        ConnectivityMonitor monitor = this.connectivityMonitor.get();
        // NetworkStatusProvider must be a single-method interface for this method reference to
        // compile; the returned object holds the monitor, not a snapshot.
        return monitor::isConnected;
    };

    /**
     * Shared by the session manager and the transfer manager, so both read and write one cast
     * media status.
     */
    public final Provider<CastMediaStatusHolder> castMediaStatusHolder = SingletonC.scoped(CastMediaStatusHolder::new);

    // ---- cast (app.inject.CastModule): the Cast queue player over the cast extension's player
    // (a stand-in here, stubs/java), the custom data and converter of app.cast3 ----
    public final Provider<app.core.DeviceIdProvider> deviceIdProvider = SingletonC.scoped(() ->
            new app.core.DeviceIdProvider(this.singletonC.userPreferences.get()));

    /**
     * Needs the billing subscription, the user preferences, the device id and the offline part's
     * playback policy; the cast item converter and the cast queue player both receive this same
     * serializer.
     */
    public final Provider<app.playback.cast.CastItemSerializer> castItemSerializer = SingletonC.scoped(() ->
            app.di4.PlaybackPermissionsFactory.provideInstance(this.singletonC.billing.subscriptionProvider.get(),
                    this.singletonC.userPreferences.get(), this.deviceIdProvider.get(),
                    this.singletonC.offline.playbackPolicy.get()));

    /**
     * Turns queue items into Cast items through the serializer; both exoCastPlayer and
     * castQueuePlayer take this one converter.
     */
    public final Provider<app.cast3.CastMediaItemConverter> castMediaItemConverter = SingletonC.scoped(() ->
            new app.cast3.CastMediaItemConverter(this.castItemSerializer.get()));

    /**
     * Reads the CastContext from castPlayer, so building it forces castPlayer first; castPlayer
     * itself reaches back here only through its Lazy.
     */
    public final Provider<com.google.android.exoplayer2.ext.cast.CastPlayer> exoCastPlayer = SingletonC.scoped(() ->
            new com.google.android.exoplayer2.ext.cast.CastPlayer(this.castPlayer.get().getCastContext(),
                    this.castMediaItemConverter.get()));

    /** CastModule's volume keys for the Cast device, one app-wide instance. */
    public final Provider<app.playback.cast.RemoteVolumeController> remoteVolumeController = SingletonC.scoped(() ->
            new app.playback.cast.RemoteVolumeController(
                    androidx.mediarouter.media.MediaRouter.getInstance(this.applicationContext.get()), this.castController.get()));

    /**
     * Depends, through exoCastPlayer and compositePlaybackListener, on castPlayer, which in turn
     * holds this provider; the loop resolves because castPlayer gets it only as a Lazy.
     */
    public final Provider<playback.cast.CastQueuePlayer> castQueuePlayer = SingletonC.scoped(() ->
            new playback.cast.CastQueuePlayer(this.applicationContext.get(), this.castMediaItemConverter.get(),
                    this.castItemSerializer.get(), this.exoCastPlayer.get(), this.defaultQueueManager.get(),
                    this.compositePlaybackListener.get()));

    /**
     * DoubleCheck.lazy defers castQueuePlayer until CastPlayer first asks for it; without it,
     * building castPlayer would need castQueuePlayer, which needs castPlayer again, recursing
     * without end.
     */
    public final Provider<CastPlayer> castPlayer = SingletonC.scoped(() ->
            new CastPlayer(this.applicationContext.get(), DoubleCheck.lazy(this.castQueuePlayer)));

    /**
     * Built from the cast player, so the first get() also builds castPlayer; the cast queue
     * player, the transfer manager, the playback manager and the live metadata manager share this
     * listener.
     */
    public final Provider<CompositePlaybackListener> compositePlaybackListener = SingletonC.scoped(() ->
            PlaybackModule.INSTANCE.provideCastPlayer(this.castPlayer.get()));

    /**
     * Unscoped and private: castRestoreManager is its only reader here, and that binding is
     * scoped, so it is normally built when the restore manager is.
     */
    private final Provider<RestoreInfoProvider> restoreInfoProvider = () ->
            app.di4.AppCoreFactory.provideInstance(this.applicationContext.get(), this.singletonC.userPreferences.get(),
                    this.singletonC.offline.catalogRepository.get(), this.mediaItemConverter.get());

    /**
     * Restores a cast session's queue into the shared queue manager, preparing items through the
     * same preparer chain as local playback.
     */
    public final Provider<CastRestoreManager> castRestoreManager = SingletonC.scoped(() ->
            new CastRestoreManager(this.applicationContext.get(), this.defaultQueueManager.get(),
                    this.restoreInfoProvider.get(), this.compositeMediaItemPreparer.get()));

    /**
     * The one session manager; castController below exposes it under its interface, and
     * remoteVolumeController, the transfer manager and the lifecycle manager depend on it.
     */
    public final Provider<DefaultCastSessionManager> defaultCastSessionManager = SingletonC.scoped(() ->
            new DefaultCastSessionManager(this.castRestoreManager.get(), this.castPlayer.get(),
                    this.networkStatusProvider.get(), this.castMediaStatusHolder.get()));

    /**
     * No object of its own: each get() forwards to defaultCastSessionManager, so CastController
     * users and DefaultCastSessionManager users share whatever that binding returns.
     */
    public final Provider<CastController> castController = () -> this.defaultCastSessionManager.get();

    /**
     * The manifest disk store sits in the same cache directory that manifestCache below is given.
     */
    public final Provider<HlsCacheManager> hlsCacheManager = SingletonC.scoped(() ->
            ManifestCacheModule.INSTANCE.provideManifestDiskStore(
                    ManifestCacheModule.INSTANCE.provideManifestCacheDir(this.applicationContext.get())));

    /**
     * Combines the service connector, the cast session manager and the manifest store; the
     * playback manager and no other binding here receives it.
     */
    public final Provider<LifecycleManager> lifecycleManager = SingletonC.scoped(() ->
            PlayerModule3.INSTANCE.providePlayerController(this.playbackServiceConnector.get(),
                    this.defaultCastSessionManager.get(), this.hlsCacheManager.get()));

    /**
     * Takes castController as well as defaultCastSessionManager's status holder, so building it
     * builds the whole cast chain, including castPlayer and the Lazy-held queue player.
     */
    public final Provider<PlaybackTransferManager> playbackTransferManager = SingletonC.scoped(() ->
            PlaybackModule.INSTANCE.provideTransferManager(this.playbackServiceConnector.get(),
                    this.castPlayer.get(), this.compositeMediaItemPreparer.get(), this.defaultQueueManager.get(),
                    this.compositePlaybackListener.get(), this.castMediaStatusHolder.get(),
                    this.networkStatusProvider.get(), this.castController.get()));

    /**
     * The hub that PlayerControl and QueueStateStore are derived from; its first get() builds the
     * connector, cast, queue, preparer, transfer, listener and lifecycle bindings.
     */
    public final Provider<DefaultPlaybackManager> defaultPlaybackManager = SingletonC.scoped(() -> {
        // Arguments follow the module method's parameter order; the transfer manager and the
        // lifecycle manager must be buildable first, since both are resolved here.
        DefaultPlaybackManager manager = PlaybackModule.INSTANCE.provideDefaultPlaybackController(
                this.playbackServiceConnector.get(), this.castPlayer.get(), this.defaultQueueManager.get(),
                this.compositeMediaItemPreparer.get(), this.playbackTransferManager.get(),
                this.compositePlaybackListener.get(), this.lifecycleManager.get());
        // Returned as built, with no further setup after the module call.
        return manager;
    });

    /**
     * Unscoped: each get() asks the module to derive a PlayerControl from the single playback
     * manager, so every consumer below drives that same manager.
     */
    public final Provider<PlayerControl> playerControl = () ->
            PlaybackModule.INSTANCE.provideDefaultPlaybackManager(this.defaultPlaybackManager.get());

    /**
     * Like playerControl, derived from the one playback manager on each get() rather than built
     * alone.
     */
    public final Provider<QueueStateStore> queueStateStore = () ->
            PlaybackModule.INSTANCE.provideQueueController(this.defaultPlaybackManager.get());

    // ---- cast: the receiver app id for the Cast options (app.di5.NetworkModule) ----

    private final Provider<app.config2.ConfigProvider> configProvider = SingletonC.scoped(() ->
            new app.config2.ConfigProvider(this.applicationContext.get()));

    /**
     * Reads the Cast receiver settings through the private config provider, which is built once on
     * first use.
     */
    public final Provider<cast.CastConfig> castConfig = SingletonC.scoped(() ->
            app.di5.ServerConfigFactory.provideInstance(this.configProvider.get()));

    /**
     * Stores the player's state for restoring; playbackStateManager is its one reader here.
     */
    public final Provider<PlayerStateRepository> playerStateRepository = SingletonC.scoped(() ->
            new PlayerStateRepository(this.applicationContext.get()));

    // ---- the player's lifecycle (app.di4.ContentPlaybackModule): what PlaybackService starts and
    // AppLifecycleService stops ----

    /** The application coroutine scope (ContentPlaybackModule's ApplicationScopeQualifier). */
    public final Provider<CoroutineScope> applicationScope = SingletonC.scoped(CoroutineScopeKt::MainScope);

    /**
     * One detector shared by the concurrency helper, the tracker listener and the audio start
     * monitor.
     */
    public final Provider<AudioQualityDetector> audioQualityDetector = SingletonC.scoped(AudioFormatDetector::new);

    // the one app-wide monitor (StashBindings holds it; Home reads the same)
    public final Provider<PerformanceMonitor> performanceMonitor = () -> singletonC.stash.performanceMonitor.get();

    // PerformanceModule's binding: a DatedMediaItemConverter (a played item carries its release's date)
    public final Provider<MediaItemConverter> mediaItemConverter = SingletonC.scoped(() ->
            app.di4.PerformanceModule.INSTANCE.provideMediaItemConverter(this.singletonC.offline.playbackPolicy.get(),
                    this.singletonC.billing.subscriptionProvider.get(),
                    this.singletonC.offline.playbackPermissionsSource.get()));

    /**
     * Builds its own ActiveContainerProvider inline, equal to what activeContainerProvider
     * returns, and also gets the queue state store and the DatedMediaItemConverter binding.
     */
    public final Provider<PlaybackStateManager> playbackStateManager = SingletonC.scoped(() ->
            new PlaybackStateManager(
                    new ActiveContainerProvider(this.playerControl.get(),
                            this.singletonC.offline.accessibleContainersCache.get(), this.mediaItemConverter.get()),
                    this.playerStateRepository.get(), this.playerControl.get(), this.castController.get(),
                    this.queueStateStore.get(), this.mediaItemConverter.get()));

    /**
     * Combines analytics, the player control and the audio quality detector; the retry manager and
     * the widget action receiver both take it.
     */
    public final Provider<PlaybackConcurrencyHelper> playbackConcurrencyHelper = SingletonC.scoped(() ->
            new PlaybackConcurrencyHelper(this.singletonC.analytics.dalteNixWrapper.get(),
                    this.singletonC.analytics.analyticsFacade.get(), this.playerControl.get(),
                    this.audioQualityDetector.get()));

    /** The queue as a container (unscoped: it keeps no state). */
    public final Provider<ActiveContainerProvider> activeContainerProvider = () ->
            new ActiveContainerProvider(this.playerControl.get(),
                    this.singletonC.offline.accessibleContainersCache.get(), this.mediaItemConverter.get());

    /**
     * Unscoped: a new SkipAvailability per get(), each over the shared player control and
     * connectivity monitor.
     */
    public final Provider<SkipAvailability> skipAvailability = () ->
            new SkipAvailability(this.playerControl.get(), this.connectivityMonitor.get());

    /**
     * Built with a fresh PlaybackFinishListener and the cast controller; the audio tracker
     * listener takes this same handler.
     */
    public final Provider<MediaSessionHandler> mediaSessionHandler = SingletonC.scoped(() ->
            new MediaSessionController(this.singletonC.analytics.switchingTracker.get(), new PlaybackFinishListener(),
                    this.castController.get()));

    /**
     * Ties playback events to the media session handler, the cast controller and the quality
     * detector; its consumer here is playbackLifecycleManager.
     */
    public final Provider<AudioPlaybackTrackerListener> audioPlaybackTrackerListener = SingletonC.scoped(() ->
            new AudioPlaybackTrackerListener(this.playerControl.get(), this.mediaSessionHandler.get(),
                    this.castController.get(), this.audioQualityDetector.get()));

    /**
     * Runs on the application scope from MainScope, so its coroutines live as long as that scope
     * is not cancelled.
     */
    public final Provider<RetryStateManager> retryStateManager = SingletonC.scoped(() ->
            new RetryStateManager(this.playerControl.get(), this.castController.get(),
                    this.playbackConcurrencyHelper.get(), this.connectivityMonitor.get(), this.applicationScope.get()));

    // ---- radio (app.di4.RadioModule, app.di.factories.RepositoryModule, app.api.ServiceModule) ----

    private final Provider<AuthTokenProvider> radioRepository = SingletonC.scoped(() ->
            new DefaultRadioRepository(this.singletonC.backend.regularClient.get(),
                    new DefaultRadioService(this.singletonC.backend.regularCatalogSession.get().create(RadioService.class))));

    /**
     * Its RadioMetadataProvider is created inside this lambda, so it exists only within this
     * manager and is not shared with radioManager.
     */
    public final Provider<LiveMetadataManager> liveMetadataManager = SingletonC.scoped(() ->
            MetadataModule2.INSTANCE.provideDefaultLiveMetadataManager(this.compositePlaybackListener.get(),
                    new RadioMetadataProvider(this.applicationContext.get(), this.radioRepository.get(),
                            this.singletonC.billing.subscriptionProvider.get(), this.playerControl.get()),
                    this.defaultQueueManager.get()));

    /**
     * Shares the radio repository and the live metadata manager with the metadata provider, so
     * both read the same radio data.
     */
    public final Provider<RadioManager> radioManager = SingletonC.scoped(() ->
            new RadioManager(this.applicationContext.get(), this.radioRepository.get(),
                    this.liveMetadataManager.get(), this.playerControl.get()));

    // ---- the home-screen widget (playerwidget, playerwidget2) ----

    public final Provider<WidgetUpdater> widgetUpdater = SingletonC.scoped(() ->
            new DefaultPlaybackWidgetUpdater(this.applicationContext.get()));

    /**
     * Unscoped: each get() builds a WidgetStateProvider over the user preferences and the player
     * control.
     */
    public final Provider<StateProvider> widgetStateProvider = () ->
            new WidgetStateProvider(this.singletonC.userPreferences.get(), this.playerControl.get());

    /**
     * The WidgetActionReceiver is built here and owned by this updater; it reuses the shared
     * concurrency helper and takes a new SkipAvailability.
     */
    public final Provider<PlaybackWidgetUpdater> playbackWidgetUpdater = SingletonC.scoped(() ->
            new PlaybackWidgetUpdater(this.applicationContext.get(), this.singletonC.userPreferences.get(),
                    this.playerControl.get(), this.widgetUpdater.get(),
                    new WidgetActionReceiver(this.playerControl.get(), this.playbackConcurrencyHelper.get(),
                            this.skipAvailability.get())));

    /** One monitor: the lifecycle manager starts it, the playback launcher reports to it. */
    public final Provider<AudioStartPerformanceMonitor> audioStartPerformanceMonitor = SingletonC.scoped(() ->
            new AudioStartPerformanceMonitor(this.playerControl.get(), this.performanceMonitor.get(),
                    this.audioQualityDetector.get()));

    /**
     * Pulls in most of this part (control, state, tracker, retry, radio, widget, audio start
     * monitor, application scope) plus the analytics wrapper; the ValdaRelFactory object is built
     * inline from the subscription provider and the containers cache, so no other binding shares
     * it.
     */
    public final Provider<PlaybackLifecycleManager> playbackLifecycleManager = SingletonC.scoped(() ->
            app.di4.PlaybackCoordinatorFactory.provideInstance(this.playerControl.get(), this.playbackStateManager.get(),
                    this.singletonC.analytics.dalteNixWrapper.get(), this.audioPlaybackTrackerListener.get(),
                    this.retryStateManager.get(), this.radioManager.get(), this.playbackWidgetUpdater.get(),
                    app.di4.ValdaRelFactory.provideInstance(this.singletonC.billing.subscriptionProvider.get(),
                            this.singletonC.offline.accessibleContainersCache.get()),
                    this.audioStartPerformanceMonitor.get(),
                    this.applicationScope.get()));

    // ---- what PlaybackService's graph reads app-wide (ServiceC builds the rest per service) ----

    /** ContentPlaybackModule's stream link options (app.di5.DefaultServiceFactory): media.MediaUriCodec. */
    public final Provider<StreamLinkOptionsConverter> streamLinkOptionsConverter = SingletonC.scoped(MediaUriCodec::new);

    /** The HLS manifests' cache (ManifestCacheModule), on the offline part's database provider. */
    public final Provider<Cache> manifestCache = SingletonC.scoped(() ->
            ManifestCacheModule.INSTANCE.provideManifestCache(
                    ManifestCacheModule.INSTANCE.provideManifestCacheDir(this.applicationContext.get()),
                    this.singletonC.offline.databaseProvider.get()));

    /**
     * One bitmap loader for both the media2 item converter and the artwork provider.
     */
    public final Provider<MediaBitmapLoader> mediaBitmapLoader = SingletonC.scoped(() ->
            new MediaBitmapLoader(this.applicationContext.get()));

    /** The media2 session's item converter (the tree's one implementation). */
    public final Provider<com.google.android.exoplayer2.ext.media2.MediaItemConverter> media2ItemConverter =
            SingletonC.scoped(() -> new DefaultMediaItemConverter(this.mediaBitmapLoader.get()));

    /**
     * Artwork for the notification, served by the shared bitmap loader.
     */
    public final Provider<ArtworkBitmapProvider> artworkBitmapProvider = SingletonC.scoped(() ->
            MediaModule.INSTANCE.provideArtworkProvider(this.mediaBitmapLoader.get()));

    /**
     * Despite the module method's name, this yields the ErrorInfoProvider, built from the player
     * control and the subscription provider.
     */
    public final Provider<ErrorInfoProvider> errorInfoProvider = SingletonC.scoped(() ->
            MediaModule.INSTANCE.provideMediaSession(this.applicationContext.get(), this.playerControl.get(),
                    this.singletonC.billing.subscriptionProvider.get()));

    /**
     * Unscoped: each get() asks androidx MediaRouter for its instance from the application context
     * instead of keeping one here.
     */
    public final Provider<MediaRouter> mediaRouter = () -> MediaRouter.getInstance(this.applicationContext.get());
}
