package app.video.di;

import app.playback.core.PlayerControl;
import jr.e_2;
import jr.h_2;
import jr.p_2;
import jr.r_2;
import jr.s_2;
import mt.c_2;
import ui.video.tracking.ChaptersPlaybackTracking;

@s_2("javax.inject.Singleton")
@r_2
@e_2
public final class ChaptersTrackingFactory implements h_2<ChaptersPlaybackTracking> {
  private final c_2<PlayerControl> playbackManagerProvider;

  public ChaptersTrackingFactory(c_2<PlayerControl> playbackManagerProvider) {
    this.playbackManagerProvider = playbackManagerProvider;
  }

  @Override
  public ChaptersPlaybackTracking get() {
    return provideChaptersTracking(playbackManagerProvider.get());
  }

  public static ChaptersTrackingFactory create(
      c_2<PlayerControl> playbackManagerProvider) {
    // Creates a new factory on every call.
    return new ChaptersTrackingFactory(playbackManagerProvider);
  }

  public static ChaptersPlaybackTracking provideChaptersTracking(PlayerControl playbackManager) {
    return p_2.f(PlaybackTrackingModule.INSTANCE.provideChaptersPlaybackTracking(playbackManager));
  }
}
