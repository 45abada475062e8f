package app.video.di;

import jr.e_2;
import jr.h_2;
import jr.p_2;
import jr.r_2;
import jr.s_2;
import ui.video.tracking.PlaybackDurationTracker;

@s_2("javax.inject.Singleton")
@r_2
@e_2
public final class DurationTrackingFactory implements h_2<PlaybackDurationTracker> {
  @Override
  public PlaybackDurationTracker get() {
    return provideDurationTracking();
  }

  /**
   * Returns one shared instance, created once on first use of the holder class. Every get() still
   * reaches the module for a value.
   */
  public static DurationTrackingFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlaybackDurationTracker provideDurationTracking() {
    return p_2.f(PlaybackTrackingModule.INSTANCE.provideDurationPlaybackTracking());
  }

  private static final class InstanceHolder {
    private static final DurationTrackingFactory INSTANCE = new DurationTrackingFactory();
  }
}
