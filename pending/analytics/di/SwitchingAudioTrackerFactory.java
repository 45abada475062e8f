package analytics.di;

import app.playback.PlaybackListener;
import app.playback.state.SwitchingTrackerInterface;

import jr.p_2;
import jr.r_2;
import jr.s_2;

/**
 * Exposes the switching audio tracker as a PlaybackListener, produced by
 * provideSwitchingAudioTracker in AnalyticsModule.
 */
@jr.e_2
@r_2
@s_2("javax.inject.Singleton")
public final class SwitchingAudioTrackerFactory implements jr.h_2<PlaybackListener> {
  private final mt.c_2<SwitchingTrackerInterface> switchingAudioPlaybackTrackerProvider;

  public SwitchingAudioTrackerFactory(
      mt.c_2<SwitchingTrackerInterface> switchingAudioPlaybackTrackerProvider) {
    this.switchingAudioPlaybackTrackerProvider = switchingAudioPlaybackTrackerProvider;
  }

  @Override
  public PlaybackListener get() {
    // The tracker provider is read again on every call.
    return newInstance(switchingAudioPlaybackTrackerProvider.get());
  }

  public static SwitchingAudioTrackerFactory create(
      mt.c_2<SwitchingTrackerInterface> switchingAudioPlaybackTrackerProvider) {
    return new SwitchingAudioTrackerFactory(switchingAudioPlaybackTrackerProvider);
  }

  public static PlaybackListener newInstance(
      SwitchingTrackerInterface switchingAudioPlaybackTracker) {
    return p_2.f(AnalyticsModule.INSTANCE.provideSwitchingAudioTracker(switchingAudioPlaybackTracker));
  }
}
