package app.video.di;

import app.pip.PipActionsManager;
import jr.e_2;
import jr.h_2;
import jr.p_2;
import jr.r_2;
import jr.s_2;
import mt.c_2;
import video.pip.state.VideoPlayerStateManager;

@s_2("dagger.hilt.android.scopes.ActivityScoped")
@r_2
@e_2
public final class PlayerStateProviderFactory implements h_2<PipActionsManager> {
  private final c_2<VideoPlayerStateManager> videoPlayerStateManagerProvider;

  public PlayerStateProviderFactory(
      c_2<VideoPlayerStateManager> videoPlayerStateManagerProvider) {
    this.videoPlayerStateManagerProvider = videoPlayerStateManagerProvider;
  }

  @Override
  public PipActionsManager get() {
    return providePlayerState(videoPlayerStateManagerProvider.get());
  }

  public static PlayerStateProviderFactory create(
      c_2<VideoPlayerStateManager> videoPlayerStateManagerProvider) {
    return new PlayerStateProviderFactory(videoPlayerStateManagerProvider);
  }

  /**
   * Can be called without a factory instance when the dependency is already at hand.
   */
  public static PipActionsManager providePlayerState(
      VideoPlayerStateManager videoPlayerStateManager) {
    return p_2.f(PlayerStateBindingModule.INSTANCE.bindPlayerState(videoPlayerStateManager));
  }
}
