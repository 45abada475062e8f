/*
 * Builds the objects of Hilt services from SingletonC's app-wide holders: the marketing push
 * service gets two analytics objects, and PlaybackService gets a full playback stack. Data flows
 * from the upstream DataSource through the stream-link resolving source, the HLS manifest source
 * and the media source factory into ExoPlayer, which is wrapped by the audio-focus player and the
 * local media2 SessionPlayer. That player, with a lazily built Cast player and a callback over the
 * car browse tree, forms the MediaLibrarySession, which the legacy bridge, notification manager
 * and listeners then read. Every provider resolves its inputs by calling other providers' get, and
 * inject(PlaybackService) only hands out DoubleCheck.lazy wrappers, so building starts at the
 * service's first read of a field.
 */
package app.di.component;

import android.app.Service;
import android.content.Context;

import androidx.media2.common.SessionPlayer;
import androidx.media2.session.MediaLibraryService;
import app.androidauto.AndroidAutoSessionTracker;
import app.audiofocus.AudioFocusHelper;
import app.automotive.CategoriesProvider;
import app.automotive.CategoryLoader;
import app.automotive2.MediaLoader;
import app.di4.RadioModule;
import app.di5.AudioModule;
import app.di5.DataSourceModule;
import app.di5.MediaControllerModule;
import app.inject.AnalyticsModule;
import app.inject.AudioFocusModule;
import app.inject.AutoOrganizerModule;
import app.inject.ManifestDataSourceModule;
import app.inject.MediaSessionModule;
import app.inject.MediaSourceModule;
import app.inject.NotificationModule2;
import app.inject.PlayerModule;
import app.inject.StreamResolverModule;
import app.media.organizer.MediaOrganizer;
import app.playback.notification.MediaButtonHandler;
import app.playback.notification.NotificationActionsManager;
import app.playback.session.MediaSessionPlayerListener;
import app.playback.session.PatchingSessionCallback;
import app.playback2.PlaybackCommandHandler;
import automotive2.AndroidAutoCallbackHandler;
import cast.NotificationSpec;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.ResolvingDataSource;
import dagger.internal.DoubleCheck;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import net.bravatec.livephish.core.CatalogRepository;
import net.bravatec.playback2.session.PlaybackService;
import playback.PlaybackTransferManager;
import playback.cast.AudioFocusPlayer;
import playback.live.DefaultLiveMetadataManager;
import playbackinjection.PlaybackServiceInjector;
import session.LegacySessionBridge;
import session.MediaSessionAccessManager;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;
import javax.inject.Provider;
import messaging.BaseMessagingService;
import messaging.MessagingServiceInjector;
import net.bravatec.analytics.marketing.MarketingFirebaseMessagingService;

/** One per Hilt service; the services' injector interfaces (PlaybackServiceInjector, ...) go here. */
public final class ServiceC implements ServiceComponent, GeneratedComponent,
        MessagingServiceInjector, PlaybackServiceInjector {

    /**
     * Read by every provider lambda at get time, so it must hold the holders (playback, offline,
     * analytics, backend, home) before any provider or injector is used.
     */
    SingletonC singletonC;
    /**
     * Passed into the media library session and the notification listener when those providers
     * first run.
     */
    private Service service;

    ServiceC(SingletonC singletonC, Service service) {
        this.singletonC = singletonC;
        this.service = service;
    }

    /**
     * Reads the field on each get instead of capturing the constructor argument, so it returns
     * whatever service is in the field at that moment.
     */
    final Provider<Service> serviceProvider = () -> this.service;

    // ---- service bindings and injectors of the parts ----

    /** The push service: its notifier and store come from the analytics bindings. */
    @Override
    public void injectMessagingService(BaseMessagingService service) {
        // Other BaseMessagingService subclasses are left untouched; only the marketing service has
        // fields filled here.
        if (service instanceof MarketingFirebaseMessagingService) {
            MarketingFirebaseMessagingService marketing = (MarketingFirebaseMessagingService) service;
            // Both objects are resolved now with get, not deferred like the playback service's
            // fields.
            marketing.notifier = singletonC.analytics.pushNotifier.get();
            marketing.marketingStore = singletonC.analytics.marketingStore.get();
        }
    }

    // ---- PlaybackService: the player, its media source, the session and the notification ----
    // (app.inject.PlayerModule, MediaSourceModule, StreamResolverModule, ManifestDataSourceModule,
    // app.di5.DataSourceModule, AnalyticsModule, AudioFocusModule, MediaSessionModule,
    // NotificationModule2, AutoOrganizerModule, app.di4.StorageModule, RadioModule)

    private PlaybackBindings playback() { return this.singletonC.playback; }

    /**
     * Read by both the audio focus helper and the ExoPlayer builder.
     */
    final Provider<AudioAttributes> audioAttributes = SingletonC.scoped(PlayerModule.INSTANCE::provideAudioAttributes);

    /**
     * The helper is built over the playback holder's default playback manager and the audio
     * attributes; it is then read by the audio-focus player, the session callback and, through
     * bindAudioFocusStatus, the notification listener.
     */
    final Provider<AudioFocusHelper> audioFocusHelper = SingletonC.scoped(() ->
            AudioFocusModule.INSTANCE.provideAudioFocusHelper(this.singletonC.applicationContext.get(),
                    AudioFocusModule.INSTANCE.bindPlaybackManager(playback().defaultPlaybackManager.get()),
                    audioAttributes.get()));

    /**
     * provideTrackSelector must return a MappingTrackSelector: analyticsCollector casts it, and
     * any other TrackSelector would throw ClassCastException on the collector's first get.
     */
    final Provider<TrackSelector> trackSelector = SingletonC.scoped(() ->
            PlayerModule.INSTANCE.provideTrackSelector(this.singletonC.applicationContext.get()));

    /**
     * The collector receives a one-element set holding the default listener built over the track
     * selector.
     */
    final Provider<AnalyticsCollector> analyticsCollector = SingletonC.scoped(() ->
            AnalyticsModule.INSTANCE.bindAnalyticsCollector(AnalyticsModule.INSTANCE.providePlayerAnalyticsCollector(
                    Collections.singleton(AnalyticsModule.INSTANCE.provideDefaultListener((MappingTrackSelector) trackSelector.get())))));

    /** The upstream source (DataSourceModule): a plain network source or the offline factory. */
    final Provider<DataSource.Factory> upstreamDataSourceFactory = SingletonC.scoped(() ->
            DataSourceModule.INSTANCE.provideDataSourceFactory(DataSourceModule.INSTANCE.provideDataSourceProvider(
                    this.singletonC.applicationContext.get(), this.singletonC.backend.userAgent.get(),
                    playback().playerControl.get(), this.singletonC.offline.downloadManagerFactory.get())));

    /** A queued track's stream link is resolved in front of the upstream source. */
    final Provider<ResolvingDataSource.Factory> resolvingDataSourceFactory = SingletonC.scoped(() ->
            StreamResolverModule.INSTANCE.provideResolvingDataSourceFactory(upstreamDataSourceFactory.get(),
                    StreamResolverModule.INSTANCE.provideStreamLinkDataSourceFactory(
                            app.di4.StreamLinkFactory.provideStreamLink(this.singletonC.offline.streamLinkProvider.get()),
                            playback().streamLinkOptionsConverter.get())));

    /**
     * Two layers over the resolving source: a cached manifest source over the playback holder's
     * manifestCache, and the resolving source itself; only the HLS delegate of mediaSourceFactory
     * reads this.
     */
    final Provider<HlsDataSourceFactory> manifestDataSourceFactory = SingletonC.scoped(() ->
            ManifestDataSourceModule.INSTANCE.provideManifestDataSourceFactory(resolvingDataSourceFactory.get(),
                    ManifestDataSourceModule.INSTANCE.provideCachedManifestSourceFactory(
                            playback().manifestCache.get(), resolvingDataSourceFactory.get())));

    /**
     * A LinkedHashSet keeps the delegates in insertion order: progressive, DASH, then HLS.
     */
    final Provider<MediaSource.Factory> mediaSourceFactory = SingletonC.scoped(() -> {
        Set<MediaSource.Factory> delegates = new LinkedHashSet<>();
        // Progressive and DASH read straight from the resolving source, while HLS goes through the
        // manifest factory, so only HLS gets the cached manifest source.
        delegates.add(MediaSourceModule.INSTANCE.provideProgressiveMediaSourceFactory(resolvingDataSourceFactory.get()));
        delegates.add(MediaSourceModule.INSTANCE.provideDashMediaSourceFactory(resolvingDataSourceFactory.get()));
        delegates.add(MediaSourceModule.INSTANCE.provideHlsMediaSourceFactory(manifestDataSourceFactory.get()));
        // The resolvable factory receives the resolving source, the three delegates and a load
        // error policy, and is bound to the plain MediaSource.Factory type that provideExoPlayer
        // takes.
        return MediaSourceModule.INSTANCE.bindResolvableMediaSourceFactory(
                MediaSourceModule.INSTANCE.provideResolvableMediaSourceFactory(resolvingDataSourceFactory.get(),
                        delegates, MediaSourceModule.INSTANCE.provideLoadErrorPolicy()));
    });

    /**
     * Its first get builds the whole chain beneath it: media source factory, manifest and
     * resolving sources, upstream source, track selector, analytics collector and audio
     * attributes; the load control is made over a new allocator.
     */
    public final Provider<ExoPlayer> exoPlayer = SingletonC.scoped(() ->
            PlayerModule.INSTANCE.provideExoPlayer(this.singletonC.applicationContext.get(),
                    app.di4.ContextBoundServiceFactory.provideInstance(this.singletonC.applicationContext.get()),
                    mediaSourceFactory.get(), trackSelector.get(),
                    PlayerModule.INSTANCE.provideLoadControl(PlayerModule.INSTANCE.provideAllocator()),
                    audioAttributes.get(), analyticsCollector.get()));

    /**
     * Wraps the ExoPlayer with the focus helper, the default queue manager and the composite
     * playback listener; this is the service's playerWrapper and the base of the local session
     * player.
     */
    final Provider<AudioFocusPlayer> audioFocusPlayer = SingletonC.scoped(() ->
            PlayerModule.INSTANCE.provideQueueingPlayer(audioFocusHelper.get(), exoPlayer.get(),
                    playback().defaultQueueManager.get(), playback().compositePlaybackListener.get()));

    /**
     * Adapts the audio-focus player to a media2 SessionPlayer through the playback holder's media2
     * item converter.
     */
    final Provider<SessionPlayer> localSessionPlayer = SingletonC.scoped(() ->
            MediaSessionModule.INSTANCE.provideLocalSessionPlayer(audioFocusPlayer.get(), playback().media2ItemConverter.get()));

    // The Cast session player, asked for only while casting (cast.session.CastSessionPlayer).
    final Provider<SessionPlayer> remoteSessionPlayer = SingletonC.scoped(() ->
            MediaSessionModule.INSTANCE.provideRemoteSessionPlayer(playback().castQueuePlayer.get(),
                    playback().media2ItemConverter.get(), playback().remoteVolumeController.get(),
                    playback().castMediaStatusHolder.get()));

    /**
     * The media controller is created inline here and used only by this access manager.
     */
    final Provider<MediaSessionAccessManager> mediaSessionAccessManager = SingletonC.scoped(() ->
            MediaSessionModule.INSTANCE.provideMediaSessionAccessManager(this.singletonC.applicationContext.get(),
                    MediaControllerModule.INSTANCE.provideMediaController(this.singletonC.applicationContext.get())));

    /** The notification's actions (app.playback2.PlaybackCommandHandler). */
    final Provider<NotificationActionsManager> notificationActionsManager = SingletonC.scoped(() ->
            new PlaybackCommandHandler(playback().playerControl.get(), playback().playbackConcurrencyHelper.get(),
                    playback().skipAvailability.get()));

    /** The notification's look and its taps (RadioModule: app.playback2.PlaybackNotificationProvider). */
    final Provider<NotificationSpec> notificationSpec = SingletonC.scoped(() ->
            RadioModule.INSTANCE.provideRadioStation(this.singletonC.applicationContext.get(), playback().playerControl.get()));

    // ---- the car browse tree: app.di4.PlaybackModule's AutomotiveOrganizer over the static
    // categories and the category loaders (app.di4.CategoryLoaderModule's, through its factories) ----

    final Provider<CategoriesProvider> categoriesProvider = SingletonC.scoped(() ->
            app.di4.QueueServiceFactory.provideQueueService(this.singletonC.applicationContext.get(),
                    this.singletonC.offline.playbackPermissionsSource.get(), playback().connectivityMonitor.get(),
                    this.singletonC.offline.trackQueueStore.get()));

    /**
     * Loads media for the car tree from the catalog, offline library and queue store, converting
     * through the playback holder's media item converter.
     */
    final Provider<MediaLoader> mediaLoader = SingletonC.scoped(() ->
            app.di4.MediaLoaderFactory.provideMediaLoader(this.singletonC.applicationContext.get(),
                    this.singletonC.offline.catalogRepository.get(), this.singletonC.offline.offlineLibraryManager.get(),
                    this.singletonC.offline.trackQueueStore.get(), playback().mediaItemConverter.get()));

    /**
     * Seven loaders in insertion order; the application context and catalog are read once and
     * shared by the loaders that need them.
     */
    final Provider<Set<CategoryLoader>> categoryLoaders = SingletonC.scoped(() -> {
        Context context = this.singletonC.applicationContext.get();
        CatalogRepository catalog = this.singletonC.offline.catalogRepository.get();
        Set<CategoryLoader> loaders = new LinkedHashSet<>();
        loaders.add(app.di4.PlaybackServiceFactory2.provideInstance(context, catalog, this.singletonC.offline.playbackPermissionsSource.get()));
        loaders.add(app.di4.CoreServiceFactory2.provideInstance(context, catalog));
        // The only loader fed from the home holder, over its most popular API.
        loaders.add(app.di4.TalmeTorServiceFactory.provideInstance(this.singletonC.home.mostPopularApi.get()));
        loaders.add(app.di4.ContextServiceFactory.provideInstance(context));
        loaders.add(app.di4.BasicServiceFactory.provideInstance(context));
        // This loader reads the playback holder's connectivity monitor rather than a
        // SingletonC-level one.
        loaders.add(app.di4.ConnectivityServiceFactory.provideInstance(catalog, this.singletonC.offline.offlineLibraryManager.get(),
                playback().connectivityMonitor.get()));
        loaders.add(app.di4.CoreControllerServiceFactory.provideInstance(catalog));
        return loaders;
    });

    /**
     * Public; combines user preferences, connectivity, the categories provider, the category
     * loaders, the media loader and player control into the car browse tree.
     */
    public final Provider<MediaOrganizer> mediaOrganizer = SingletonC.scoped(() ->
            app.di4.PlaybackServiceFactory.providePlaybackService(this.singletonC.applicationContext.get(),
                    this.singletonC.userPreferences.get(), playback().connectivityMonitor.get(), categoriesProvider.get(),
                    categoryLoaders.get(), mediaLoader.get(), playback().playerControl.get()));

    /** AutoOrganizerModule's Callback: a car host's stop hands playback to the lifecycle manager. */
    final Provider<automotive2.Callback> autoSessionCallback = SingletonC.scoped(() ->
            app.di4.PlaybackLifecycleFactory.provideLifecycle(playback().playbackLifecycleManager.get()));

    /**
     * The session callback reads this handler, so building the media library session also builds
     * the media organizer and its loaders.
     */
    final Provider<AndroidAutoCallbackHandler> androidAutoCallbackHandler = SingletonC.scoped(() ->
            AutoOrganizerModule.INSTANCE.provideAndroidAutoCallbackHandler(mediaOrganizer.get(),
                    this.singletonC.applicationContext.get()));

    /**
     * The remote player goes in as DoubleCheck.lazy, so the Cast session player is built only when
     * the session first asks for it, while the local player is built now; the service field is
     * read when this provider runs.
     */
    final Provider<MediaLibraryService.MediaLibrarySession> mediaLibrarySession = SingletonC.scoped(() ->
            MediaSessionModule.INSTANCE.provideMediaLibrarySession(service, localSessionPlayer.get(),
                    DoubleCheck.lazy(remoteSessionPlayer), playback().castController.get(),
                    MediaSessionModule.INSTANCE.provideMediaSessionCallback(this.singletonC.applicationContext.get(),
                            mediaSessionAccessManager.get(), notificationActionsManager.get(),
                            androidAutoCallbackHandler.get(), audioFocusHelper.get()),
                    MediaSessionModule.INSTANCE.providePendingIntent(this.singletonC.applicationContext.get())));

    /**
     * The legacy bridge wraps the library session, so getting it builds the session first.
     */
    final Provider<LegacySessionBridge> legacySessionBridge = SingletonC.scoped(() ->
            MediaSessionModule.INSTANCE.provideManualMediaSessionManager(mediaLibrarySession.get()));

    /**
     * Combines the notification spec (look, and media description with artwork), a listener over
     * the service and audio focus status, a builder using the cast controller and notification
     * actions, and the playback transfer manager.
     */
    final Provider<PlayerNotificationManager> playerNotificationManager = SingletonC.scoped(() ->
            NotificationModule2.INSTANCE.provideNotificationManager(this.singletonC.applicationContext.get(),
                    notificationSpec.get(),
                    NotificationModule2.INSTANCE.provideNotificationServiceListener(service,
                            this.singletonC.applicationContext.get(), AudioFocusModule.INSTANCE.bindAudioFocusStatus(audioFocusHelper.get())),
                    NotificationModule2.INSTANCE.provideMediaDescriptionAdapter(notificationSpec.get(),
                            playback().artworkBitmapProvider.get()),
                    NotificationModule2.INSTANCE.provideNotificationBuilder(this.singletonC.applicationContext.get(),
                            playback().castController.get(), notificationActionsManager.get()),
                    playback().playbackTransferManager.get()));

    /**
     * Needs both the notification manager and the legacy bridge, so its first get builds the media
     * library session as well.
     */
    final Provider<MediaSessionPlayerListener> mediaSessionPlayerListener = SingletonC.scoped(() ->
            MediaSessionModule.INSTANCE.provideMediaMetadataUpdater(playerNotificationManager.get(), legacySessionBridge.get()));

    /**
     * Gets its own DoubleCheck.lazy over remoteSessionPlayer, separate from the session's; each
     * wrapper caches what its first get returns from that provider.
     */
    final Provider<PlaybackTransferManager.TransferListener> transferListener = SingletonC.scoped(() ->
            MediaSessionModule.INSTANCE.provideSessionPlaybackTransfer(mediaLibrarySession.get(),
                    playerNotificationManager.get(), localSessionPlayer.get(), DoubleCheck.lazy(remoteSessionPlayer)));

    /**
     * A lossless checker is made each time this provider's lambda runs.
     */
    final Provider<PatchingSessionCallback> patchingSessionCallback = SingletonC.scoped(() ->
            MediaSessionModule.INSTANCE.provideMediaSessionSync(legacySessionBridge.get(),
                    playback().errorInfoProvider.get(), playback().playerControl.get(),
                    AudioModule.INSTANCE.provideLosslessChecker()));

    /**
     * Built from the application context and autoSessionCallback.
     */
    final Provider<AndroidAutoSessionTracker> androidAutoSessionTracker = SingletonC.scoped(() ->
            AutoOrganizerModule.INSTANCE.provideAutoMediaTree(this.singletonC.applicationContext.get(),
                    autoSessionCallback.get()));

    /**
     * Built only from the application context and the notification spec.
     */
    final Provider<MediaButtonHandler> mediaButtonHandler = SingletonC.scoped(() ->
            NotificationModule2.INSTANCE.provideNotificationIconAdapter(this.singletonC.applicationContext.get(),
                    notificationSpec.get()));

    /**
     * Every field gets a DoubleCheck.lazy and no get is called here, so injection builds nothing;
     * each object is built at the service's first get of that field and kept in its Lazy.
     */
    @Override
    public void inject(PlaybackService s) {
        s.playerWrapper = DoubleCheck.lazy(audioFocusPlayer);
        s.primaryPlayer = DoubleCheck.lazy(localSessionPlayer);
        s.secondaryPlayer = DoubleCheck.lazy(remoteSessionPlayer);
        s.accessValidator = DoubleCheck.lazy(mediaSessionAccessManager);
        s.playerListeners = DoubleCheck.lazy(playback().playbackTransferManager);
        s.playerView = DoubleCheck.lazy(playerNotificationManager);
        // The cast runs inside the lazy on first get; if liveMetadataManager holds another type,
        // that get throws ClassCastException.
        s.playbackNotifier = DoubleCheck.lazy(() -> (DefaultLiveMetadataManager) playback().liveMetadataManager.get());
        s.eventHandler = DoubleCheck.lazy(mediaSessionPlayerListener);
        s.librarySession = DoubleCheck.lazy(mediaLibrarySession);
        s.playerListener = DoubleCheck.lazy(transferListener);
        // These fields wrap the playback holder's providers directly rather than ones declared in
        // this component.
        s.player = DoubleCheck.lazy(playback().playerControl);
        s.commandHandler = DoubleCheck.lazy(mediaButtonHandler);
        s.notificationController = DoubleCheck.lazy(playback().compositePlaybackListener);
        s.connectionMonitor = DoubleCheck.lazy(androidAutoSessionTracker);
        s.sessionController = DoubleCheck.lazy(patchingSessionCallback);
        s.mediaSessionConnector = DoubleCheck.lazy(playback().mediaRouter);
    }
}
