/*
 * Exposes a VideoPlayerStateManager as a PipActionsManager through
 * PlayerStateBindingModule.bindPlayerState. get() resolves the stored provider and passes the
 * value to the static providePlayerState. The manager taken here is the type
 * VideoPlayerStateManagerFactory builds.
 */
package app.video.di;

import app.pip.PipActionsManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import video.pip.state.VideoPlayerStateManager;

/**
 * The ActivityScoped scope is metadata. No instance is kept here, so any scoping depends on the
 * caller.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata
@DaggerGenerated
public final class PlayerStateProviderFactory implements Factory<PipActionsManager> {
  private final Provider<VideoPlayerStateManager> videoPlayerStateManagerProvider;

  public PlayerStateProviderFactory(
      Provider<VideoPlayerStateManager> videoPlayerStateManagerProvider) {
    this.videoPlayerStateManagerProvider = videoPlayerStateManagerProvider;
  }

  @Override
  public PipActionsManager get() {
    return providePlayerState(videoPlayerStateManagerProvider.get());
  }

  public static PlayerStateProviderFactory create(
      Provider<VideoPlayerStateManager> videoPlayerStateManagerProvider) {
    // Returns a new factory on each call. The provider is stored without being resolved.
    return new PlayerStateProviderFactory(videoPlayerStateManagerProvider);
  }

  /**
   * Can be called without a factory instance when the dependency is already at hand.
   */
  public static PipActionsManager providePlayerState(
      VideoPlayerStateManager videoPlayerStateManager) {
    // If bindPlayerState returns null, checkNotNullFromProvides throws instead of returning it.
    return Preconditions.checkNotNullFromProvides(PlayerStateBindingModule.INSTANCE.bindPlayerState(videoPlayerStateManager));
  }
}
