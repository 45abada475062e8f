/*
 * Builds the singleton PlaybackTransferManager from eight providers: service connector, cast
 * player, composite preparer, queue manager, composite listener, cast media status holder, network
 * status provider and cast controller. get() resolves them in parameter order and returns the
 * non-null result of PlaybackModule.provideTransferManager. The produced type is in turn one of
 * the inputs that the DefaultPlaybackManager factory's newInstance takes.
 */
package app.inject;

import app.cast.CastController;
import cast.client.CastPlayer;
import app.playback.cast.CastMediaStatusHolder;
import playback.client.PlaybackServiceConnector;
import playback.util.NetworkStatusProvider;
import app.playback.core2.CompositePlaybackListener;
import app.preparer.CompositeMediaItemPreparer;
import player.queue.DefaultQueueManager;
import playback.PlaybackTransferManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PlaybackModule_ProvideTransferManagerFactory implements Factory<PlaybackTransferManager> {
  /**
   * Each field holds a provider, not an instance, so lookup is deferred until get() and repeated
   * on each call.
   */
  private final Provider<PlaybackServiceConnector> playbackServiceConnectorProvider;

  private final Provider<CastPlayer> castPlayerProvider;

  private final Provider<CompositeMediaItemPreparer> mediaItemPreparerProvider;

  private final Provider<DefaultQueueManager> queueManagerProvider;

  private final Provider<CompositePlaybackListener> playbackListenerProvider;

  private final Provider<CastMediaStatusHolder> castMediaStatusHolderProvider;

  private final Provider<NetworkStatusProvider> networkStatusProviderProvider;

  private final Provider<CastController> castControllerProvider;

  /**
   * This factory takes the preparer before the queue manager, the opposite of the
   * DefaultPlaybackManager factory. Keep that in mind when wiring the two by hand.
   */
  public PlaybackModule_ProvideTransferManagerFactory(Provider<PlaybackServiceConnector> playbackServiceConnectorProvider,
      Provider<CastPlayer> castPlayerProvider,
      Provider<CompositeMediaItemPreparer> mediaItemPreparerProvider,
      Provider<DefaultQueueManager> queueManagerProvider,
      Provider<CompositePlaybackListener> playbackListenerProvider,
      Provider<CastMediaStatusHolder> castMediaStatusHolderProvider,
      Provider<NetworkStatusProvider> networkStatusProviderProvider,
      Provider<CastController> castControllerProvider) {
    this.playbackServiceConnectorProvider = playbackServiceConnectorProvider;
    this.castPlayerProvider = castPlayerProvider;
    this.mediaItemPreparerProvider = mediaItemPreparerProvider;
    this.queueManagerProvider = queueManagerProvider;
    this.playbackListenerProvider = playbackListenerProvider;
    this.castMediaStatusHolderProvider = castMediaStatusHolderProvider;
    this.networkStatusProviderProvider = networkStatusProviderProvider;
    this.castControllerProvider = castControllerProvider;
  }

  @Override
  public PlaybackTransferManager get() {
    // Left-to-right evaluation resolves the connector first and the cast controller last. A
    // throwing provider aborts the call before the module method is reached.
    return newInstance(playbackServiceConnectorProvider.get(), castPlayerProvider.get(), mediaItemPreparerProvider.get(), queueManagerProvider.get(), playbackListenerProvider.get(), castMediaStatusHolderProvider.get(), networkStatusProviderProvider.get(), castControllerProvider.get());
  }

  /**
   * Only forwards the eight providers to the constructor in declaration order.
   */
  public static PlaybackModule_ProvideTransferManagerFactory create(
      Provider<PlaybackServiceConnector> playbackServiceConnectorProvider,
      Provider<CastPlayer> castPlayerProvider,
      Provider<CompositeMediaItemPreparer> mediaItemPreparerProvider,
      Provider<DefaultQueueManager> queueManagerProvider,
      Provider<CompositePlaybackListener> playbackListenerProvider,
      Provider<CastMediaStatusHolder> castMediaStatusHolderProvider,
      Provider<NetworkStatusProvider> networkStatusProviderProvider,
      Provider<CastController> castControllerProvider) {
    return new PlaybackModule_ProvideTransferManagerFactory(playbackServiceConnectorProvider, castPlayerProvider, mediaItemPreparerProvider, queueManagerProvider, playbackListenerProvider, castMediaStatusHolderProvider, networkStatusProviderProvider, castControllerProvider);
  }

  /**
   * Lets callers that already hold all eight dependencies build the transfer manager directly. The
   * arguments go to the module in exactly this order.
   */
  public static PlaybackTransferManager newInstance(
      PlaybackServiceConnector playbackServiceConnector, CastPlayer castPlayer,
      CompositeMediaItemPreparer mediaItemPreparer, DefaultQueueManager queueManager,
      CompositePlaybackListener playbackListener, CastMediaStatusHolder castMediaStatusHolder,
      NetworkStatusProvider networkStatusProvider, CastController castController) {
    // A null transfer manager from the module is rejected here with an exception.
    return Preconditions.checkNotNullFromProvides(PlaybackModule.INSTANCE.provideTransferManager(playbackServiceConnector, castPlayer, mediaItemPreparer, queueManager, playbackListener, castMediaStatusHolder, networkStatusProvider, castController));
  }
}
