/*
 * Builds the PlaybackStateManager binding from six dependencies: an ActiveContainerProvider, a
 * PlayerStateRepository, a PlayerControl, a CastController, a QueueStateStore and a
 * MediaItemConverter from app.playback.media. get resolves all six providers and hands them to the
 * static provideInstance. That method forwards them unchanged to
 * PlaybackStateModule.INSTANCE.provideStateManager and rejects a null result. The constructor,
 * create and provideInstance all take the dependencies in the same order, which the positional
 * calls between them rely on.
 */
package app.di5;

import app.cast.CastController;
import app.playback.core.PlayerControl;
import app.playback.media.MediaItemConverter;
import app.playback.state2.PlaybackStateManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import player.queue.QueueStateStore;
import player.state.PlayerStateRepository;
import playback.wrapper.ActiveContainerProvider;

/**
 * The Singleton scope is recorded for the component; this class does no caching itself, so every
 * get leads to a fresh module call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MediaItemQueueFactory implements Factory<PlaybackStateManager> {
  private final Provider<ActiveContainerProvider> activeContainerProvider;

  private final Provider<PlayerStateRepository> playerStateRepositoryProvider;

  private final Provider<PlayerControl> playbackManagerProvider;

  private final Provider<CastController> castSessionManagerProvider;

  private final Provider<QueueStateStore> queueManagerProvider;

  /**
   * This converter type comes from app.playback.media, not the cast package that
   * CustomDataFactory's binding uses, so the two are separate types and separate bindings.
   */
  private final Provider<MediaItemConverter> mediaItemConverterProvider;

  public MediaItemQueueFactory(Provider<ActiveContainerProvider> activeContainerProvider,
      Provider<PlayerStateRepository> playerStateRepositoryProvider,
      Provider<PlayerControl> playbackManagerProvider,
      Provider<CastController> castSessionManagerProvider,
      Provider<QueueStateStore> queueManagerProvider,
      Provider<MediaItemConverter> mediaItemConverterProvider) {
    this.activeContainerProvider = activeContainerProvider;
    this.playerStateRepositoryProvider = playerStateRepositoryProvider;
    this.playbackManagerProvider = playbackManagerProvider;
    this.castSessionManagerProvider = castSessionManagerProvider;
    this.queueManagerProvider = queueManagerProvider;
    this.mediaItemConverterProvider = mediaItemConverterProvider;
  }

  @Override
  public PlaybackStateManager get() {
    // Providers resolve left to right. A failure in one, such as the cast controller, means the
    // queue store and converter are never resolved.
    return provideInstance(activeContainerProvider.get(), playerStateRepositoryProvider.get(), playbackManagerProvider.get(), castSessionManagerProvider.get(), queueManagerProvider.get(), mediaItemConverterProvider.get());
  }

  public static MediaItemQueueFactory create(
      Provider<ActiveContainerProvider> activeContainerProvider,
      Provider<PlayerStateRepository> playerStateRepositoryProvider,
      Provider<PlayerControl> playbackManagerProvider,
      Provider<CastController> castSessionManagerProvider,
      Provider<QueueStateStore> queueManagerProvider,
      Provider<MediaItemConverter> mediaItemConverterProvider) {
    return new MediaItemQueueFactory(activeContainerProvider, playerStateRepositoryProvider, playbackManagerProvider, castSessionManagerProvider, queueManagerProvider, mediaItemConverterProvider);
  }

  public static PlaybackStateManager provideInstance(
      ActiveContainerProvider activeContainerProvider,
      PlayerStateRepository playerStateRepository,
      PlayerControl playbackManager,
      CastController castSessionManager,
      QueueStateStore queueManager,
      MediaItemConverter mediaItemConverter) {
    // A null return from provideStateManager raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(PlaybackStateModule.INSTANCE.provideStateManager(activeContainerProvider, playerStateRepository, playbackManager, castSessionManager, queueManager, mediaItemConverter));
  }
}
