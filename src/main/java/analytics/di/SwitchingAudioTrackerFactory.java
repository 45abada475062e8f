/*
 * Dagger factory that exposes a SwitchingTrackerInterface as a PlaybackListener. get() reads the
 * tracker provider, and newInstance passes the tracker to
 * AnalyticsModule.provideSwitchingAudioTracker. The listener injected elsewhere is whatever that
 * module method returns.
 */
package analytics.di;

import app.playback8.PlaybackListener;
import app.playback.state.SwitchingTrackerInterface;

import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class SwitchingAudioTrackerFactory implements dagger.internal.Factory<PlaybackListener> {
  private final javax.inject.Provider<SwitchingTrackerInterface> switchingAudioPlaybackTrackerProvider;

  public SwitchingAudioTrackerFactory(
      javax.inject.Provider<SwitchingTrackerInterface> switchingAudioPlaybackTrackerProvider) {
    this.switchingAudioPlaybackTrackerProvider = switchingAudioPlaybackTrackerProvider;
  }

  @Override
  public PlaybackListener get() {
    return newInstance(switchingAudioPlaybackTrackerProvider.get());
  }

  public static SwitchingAudioTrackerFactory create(
      javax.inject.Provider<SwitchingTrackerInterface> switchingAudioPlaybackTrackerProvider) {
    return new SwitchingAudioTrackerFactory(switchingAudioPlaybackTrackerProvider);
  }

  public static PlaybackListener newInstance(
      SwitchingTrackerInterface switchingAudioPlaybackTracker) {
    // A null from the module method becomes a NullPointerException here rather than a null
    // PlaybackListener.
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideSwitchingAudioTracker(switchingAudioPlaybackTracker));
  }
}
