/*
 * Assembles the singleton DefaultPlaybackManager from seven dependencies, each held as a provider
 * and resolved only when get() runs. get() fetches them in parameter order and passes them to
 * PlaybackModule.provideDefaultPlaybackController. One of those inputs, PlaybackTransferManager,
 * is the type a sibling factory builds from the same connector, cast player, preparer, queue
 * manager and listener types. Callers that already hold the parts can skip the providers and call
 * newInstance directly.
 */
package app.inject;

import cast.client.CastPlayer;
import playback.client.PlaybackServiceConnector;
import playback.util.LifecycleManager;
import app.playback.core2.CompositePlaybackListener;
import app.playback.core2.DefaultPlaybackManager;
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
public final class PlaybackModule_ProvideDefaultPlaybackControllerFactory implements Factory<DefaultPlaybackManager> {
  /**
   * Providers are stored instead of instances, so no dependency is created when the factory is
   * constructed.
   */
  private final Provider<PlaybackServiceConnector> playbackServiceConnectorProvider;

  private final Provider<CastPlayer> castPlayerProvider;

  private final Provider<DefaultQueueManager> queueManagerProvider;

  private final Provider<CompositeMediaItemPreparer> mediaItemPreparerProvider;

  private final Provider<PlaybackTransferManager> transferManagerProvider;

  private final Provider<CompositePlaybackListener> playbackListenerProvider;

  private final Provider<LifecycleManager> lifecycleManagerProvider;

  public PlaybackModule_ProvideDefaultPlaybackControllerFactory(Provider<PlaybackServiceConnector> playbackServiceConnectorProvider,
      Provider<CastPlayer> castPlayerProvider, Provider<DefaultQueueManager> queueManagerProvider,
      Provider<CompositeMediaItemPreparer> mediaItemPreparerProvider,
      Provider<PlaybackTransferManager> transferManagerProvider,
      Provider<CompositePlaybackListener> playbackListenerProvider,
      Provider<LifecycleManager> lifecycleManagerProvider) {
    this.playbackServiceConnectorProvider = playbackServiceConnectorProvider;
    this.castPlayerProvider = castPlayerProvider;
    this.queueManagerProvider = queueManagerProvider;
    this.mediaItemPreparerProvider = mediaItemPreparerProvider;
    this.transferManagerProvider = transferManagerProvider;
    this.playbackListenerProvider = playbackListenerProvider;
    this.lifecycleManagerProvider = lifecycleManagerProvider;
  }

  @Override
  public DefaultPlaybackManager get() {
    // Arguments are evaluated left to right, so the connector is resolved first and the lifecycle
    // manager last. If any provider throws, the call stops before the module method runs.
    return newInstance(playbackServiceConnectorProvider.get(), castPlayerProvider.get(), queueManagerProvider.get(), mediaItemPreparerProvider.get(), transferManagerProvider.get(), playbackListenerProvider.get(), lifecycleManagerProvider.get());
  }

  /**
   * Only forwards the seven providers to the constructor, in the same order the constructor
   * declares them.
   */
  public static PlaybackModule_ProvideDefaultPlaybackControllerFactory create(
      Provider<PlaybackServiceConnector> playbackServiceConnectorProvider,
      Provider<CastPlayer> castPlayerProvider, Provider<DefaultQueueManager> queueManagerProvider,
      Provider<CompositeMediaItemPreparer> mediaItemPreparerProvider,
      Provider<PlaybackTransferManager> transferManagerProvider,
      Provider<CompositePlaybackListener> playbackListenerProvider,
      Provider<LifecycleManager> lifecycleManagerProvider) {
    return new PlaybackModule_ProvideDefaultPlaybackControllerFactory(playbackServiceConnectorProvider, castPlayerProvider, queueManagerProvider, mediaItemPreparerProvider, transferManagerProvider, playbackListenerProvider, lifecycleManagerProvider);
  }

  /**
   * Forwards its arguments in the order provideDefaultPlaybackController expects. Reordering
   * parameters of the same type here would silently mix up dependencies.
   */
  public static DefaultPlaybackManager newInstance(PlaybackServiceConnector playbackServiceConnector,
      CastPlayer castPlayer, DefaultQueueManager queueManager,
      CompositeMediaItemPreparer mediaItemPreparer, PlaybackTransferManager transferManager,
      CompositePlaybackListener playbackListener, LifecycleManager lifecycleManager) {
    // checkNotNullFromProvides throws if the module returns null, so the singleton binding never
    // holds a null manager.
    return Preconditions.checkNotNullFromProvides(PlaybackModule.INSTANCE.provideDefaultPlaybackController(playbackServiceConnector, castPlayer, queueManager, mediaItemPreparer, transferManager, playbackListener, lifecycleManager));
  }
}
