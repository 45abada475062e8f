package app.video.di;

import jr.e_2;
import jr.h_2;
import jr.p_2;
import jr.r_2;
import jr.s_2;
import mt.c_2;
import ui.video.tracking.PlaybackEventListener;
import ui.video.tracking.VideoPlaybackTracking;

@s_2("javax.inject.Singleton")
@r_2
@e_2
public final class PlaybackTrackingFactory implements h_2<PlaybackEventListener> {
  private final c_2<VideoPlaybackTracking> videoPlaybackTrackingProvider;

  public PlaybackTrackingFactory(c_2<VideoPlaybackTracking> videoPlaybackTrackingProvider) {
    this.videoPlaybackTrackingProvider = videoPlaybackTrackingProvider;
  }

  @Override
  public PlaybackEventListener get() {
    return providePlaybackTracking(videoPlaybackTrackingProvider.get());
  }

  public static PlaybackTrackingFactory create(
      c_2<VideoPlaybackTracking> videoPlaybackTrackingProvider) {
    // Creates a new factory holding the given provider.
    return new PlaybackTrackingFactory(videoPlaybackTrackingProvider);
  }

  public static PlaybackEventListener providePlaybackTracking(
      VideoPlaybackTracking videoPlaybackTracking) {
    return p_2.f(PlaybackTrackingModule.INSTANCE.provideVideoPlaybackStateListener(videoPlaybackTracking));
  }
}
