/*
 * Exposes a QueueStateStore by handing the DefaultPlaybackManager to
 * PlaybackModule.provideQueueController, so the store binding is derived from the playback manager
 * instead of being built from its own parts.
 */
package app.inject;

import app.playback.core2.DefaultPlaybackManager;
import player.queue.QueueStateStore;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PlaybackModule_ProvideQueueControllerFactory implements Factory<QueueStateStore> {
  private final Provider<DefaultPlaybackManager> defaultPlaybackManagerProvider;

  public PlaybackModule_ProvideQueueControllerFactory(Provider<DefaultPlaybackManager> defaultPlaybackManagerProvider) {
    this.defaultPlaybackManagerProvider = defaultPlaybackManagerProvider;
  }

  @Override
  public QueueStateStore get() {
    // Every call resolves the manager through its provider before the module method runs.
    return newInstance(defaultPlaybackManagerProvider.get());
  }

  public static PlaybackModule_ProvideQueueControllerFactory create(
      Provider<DefaultPlaybackManager> defaultPlaybackManagerProvider) {
    return new PlaybackModule_ProvideQueueControllerFactory(defaultPlaybackManagerProvider);
  }

  public static QueueStateStore newInstance(DefaultPlaybackManager playbackManager) {
    // Throws if the module yields no store.
    return Preconditions.checkNotNullFromProvides(PlaybackModule.INSTANCE.provideQueueController(playbackManager));
  }
}
