package app.di.component;

import android.content.Context;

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
    private Provider<Context> applicationContext;

    PlaybackBindings(SingletonC singletonC) {
        this.applicationContext = singletonC.applicationContext;
    }

    public final Provider<DefaultQueueManager> defaultQueueManager = SingletonC.scoped(() ->
            PlaybackModule.INSTANCE.provideShuffleQueueManager(new ShuffleStrategy()));

    public final Provider<PlaybackServiceConnector> playbackServiceConnector = SingletonC.scoped(() ->
            DataStoreModule.INSTANCE.provideLocalStore(this.applicationContext.get()));

    // StreamDelegateModule's set: the uuid preparer (the stream link preparer joins with its
    // options converter).
    private final Provider<Set<MediaItemPreparer>> mediaItemPreparers = () ->
            Collections.singleton(UuidPreparer.INSTANCE);

    public final Provider<CompositeMediaItemPreparer> compositeMediaItemPreparer = SingletonC.scoped(() ->
            app.inject.StreamDelegateModule.INSTANCE.provideCompositeStreamDelegate(this.mediaItemPreparers.get()));

    public final Provider<ConnectivityMonitor> connectivityMonitor = SingletonC.scoped(() ->
            app.di3.ConnectivityMonitorFactory.provideConnectivityMonitor(this.applicationContext.get()));

    public final Provider<NetworkStatusProvider> networkStatusProvider = () -> {
        ConnectivityMonitor monitor = this.connectivityMonitor.get();
        return monitor::isConnected;
    };

    public final Provider<CastMediaStatusHolder> castMediaStatusHolder = SingletonC.scoped(CastMediaStatusHolder::new);

    // The Cast queue player exists only inside a Cast session; no Cast context can be had here
    // until the cast part (J28) joins CastModule.
    private final Provider<QueueAwarePlayer> castQueuePlayer = () -> {
        throw new IllegalStateException("No Cast session player");
    };

    public final Provider<CastPlayer> castPlayer = SingletonC.scoped(() ->
            new CastPlayer(this.applicationContext.get(), DoubleCheck.lazy(this.castQueuePlayer)));

    public final Provider<CompositePlaybackListener> compositePlaybackListener = SingletonC.scoped(() ->
            PlaybackModule.INSTANCE.provideCastPlayer(this.castPlayer.get()));

    // Until the cast part's restore delegate joins (J28): a Cast session brings no queue to restore.
    private final Provider<RestoreInfoProvider> restoreInfoProvider = () ->
            (restoreInfo, lastKnownExposedItems, currentRemoteItem, continuation) -> null;

    public final Provider<CastRestoreManager> castRestoreManager = SingletonC.scoped(() ->
            new CastRestoreManager(this.applicationContext.get(), this.defaultQueueManager.get(),
                    this.restoreInfoProvider.get(), this.compositeMediaItemPreparer.get()));

    public final Provider<DefaultCastSessionManager> defaultCastSessionManager = SingletonC.scoped(() ->
            new DefaultCastSessionManager(this.castRestoreManager.get(), this.castPlayer.get(),
                    this.networkStatusProvider.get(), this.castMediaStatusHolder.get()));

    public final Provider<CastController> castController = () -> this.defaultCastSessionManager.get();

    public final Provider<HlsCacheManager> hlsCacheManager = SingletonC.scoped(() ->
            ManifestCacheModule.INSTANCE.provideManifestDiskStore(
                    ManifestCacheModule.INSTANCE.provideManifestCacheDir(this.applicationContext.get())));

    public final Provider<LifecycleManager> lifecycleManager = SingletonC.scoped(() ->
            PlayerModule3.INSTANCE.providePlayerController(this.playbackServiceConnector.get(),
                    this.defaultCastSessionManager.get(), this.hlsCacheManager.get()));

    public final Provider<PlaybackTransferManager> playbackTransferManager = SingletonC.scoped(() ->
            PlaybackModule.INSTANCE.provideTransferManager(this.playbackServiceConnector.get(),
                    this.castPlayer.get(), this.compositeMediaItemPreparer.get(), this.defaultQueueManager.get(),
                    this.compositePlaybackListener.get(), this.castMediaStatusHolder.get(),
                    this.networkStatusProvider.get(), this.castController.get()));

    public final Provider<DefaultPlaybackManager> defaultPlaybackManager = SingletonC.scoped(() -> {
        DefaultPlaybackManager manager = PlaybackModule.INSTANCE.provideDefaultPlaybackController(
                this.playbackServiceConnector.get(), this.castPlayer.get(), this.defaultQueueManager.get(),
                this.compositeMediaItemPreparer.get(), this.playbackTransferManager.get(),
                this.compositePlaybackListener.get(), this.lifecycleManager.get());
        return manager;
    });

    public final Provider<PlayerControl> playerControl = () ->
            PlaybackModule.INSTANCE.provideDefaultPlaybackManager(this.defaultPlaybackManager.get());

    public final Provider<QueueStateStore> queueStateStore = () ->
            PlaybackModule.INSTANCE.provideQueueController(this.defaultPlaybackManager.get());

    // ---- cast: the receiver app id for the Cast options (app.di5.NetworkModule) ----

    private final Provider<app.config2.ConfigProvider> configProvider = SingletonC.scoped(() ->
            new app.config2.ConfigProvider(this.applicationContext.get()));

    public final Provider<cast.CastConfig> castConfig = SingletonC.scoped(() ->
            app.di5.ServerConfigFactory.provideInstance(this.configProvider.get()));

    public final Provider<PlayerStateRepository> playerStateRepository = SingletonC.scoped(() ->
            new PlayerStateRepository(this.applicationContext.get()));
}
