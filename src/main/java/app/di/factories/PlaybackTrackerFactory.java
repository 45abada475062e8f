/*
 * Supplies an activity-scoped PlayerController built by VideoModule.INSTANCE.provideVideoTracker
 * from four inputs: a PlaybackEventListener, a PlaybackConcurrencyHelper, a PerformanceMonitor and
 * a PlayerControl. get() resolves the providers eagerly in that order, so all four exist before
 * the module runs. No instance is held here; reuse within an activity depends on the component.
 */
package app.di.factories;

import app.monitoring.PerformanceMonitor;
import app.playback.media.PlaybackConcurrencyHelper;
import app.playback3.PlayerController;
import app.playback.core.PlayerControl;
import ui.video.tracking.PlaybackEventListener;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata
@DaggerGenerated
public final class PlaybackTrackerFactory implements Factory<PlayerController> {
  private final Provider<PlaybackEventListener> videoPlaybackTrackingListenerProvider;

  private final Provider<PlaybackConcurrencyHelper> concurrencyHelperProvider;

  private final Provider<PerformanceMonitor> performanceMonitorProvider;

  private final Provider<PlayerControl> playbackManagerProvider;

  /**
   * Only keeps the providers; resolving them is deferred to get().
   */
  public PlaybackTrackerFactory(
      Provider<PlaybackEventListener> videoPlaybackTrackingListenerProvider,
      Provider<PlaybackConcurrencyHelper> concurrencyHelperProvider,
      Provider<PerformanceMonitor> performanceMonitorProvider,
      Provider<PlayerControl> playbackManagerProvider) {
    this.videoPlaybackTrackingListenerProvider = videoPlaybackTrackingListenerProvider;
    this.concurrencyHelperProvider = concurrencyHelperProvider;
    this.performanceMonitorProvider = performanceMonitorProvider;
    this.playbackManagerProvider = playbackManagerProvider;
  }

  @Override
  public PlayerController get() {
    // If any provider throws, the later ones are skipped and no controller is built. A null from
    // the module throws in providePlaybackTracker.
    return providePlaybackTracker(videoPlaybackTrackingListenerProvider.get(), concurrencyHelperProvider.get(), performanceMonitorProvider.get(), playbackManagerProvider.get());
  }

  public static PlaybackTrackerFactory create(
      Provider<PlaybackEventListener> videoPlaybackTrackingListenerProvider,
      Provider<PlaybackConcurrencyHelper> concurrencyHelperProvider,
      Provider<PerformanceMonitor> performanceMonitorProvider,
      Provider<PlayerControl> playbackManagerProvider) {
    return new PlaybackTrackerFactory(videoPlaybackTrackingListenerProvider, concurrencyHelperProvider, performanceMonitorProvider, playbackManagerProvider);
  }

  /**
   * Public and static, so a caller with ready instances can build the controller without a
   * factory. The argument order follows provideVideoTracker.
   */
  public static PlayerController providePlaybackTracker(
      PlaybackEventListener videoPlaybackTrackingListener,
      PlaybackConcurrencyHelper concurrencyHelper, PerformanceMonitor performanceMonitor,
      PlayerControl playbackManager) {
    return Preconditions.checkNotNullFromProvides(VideoModule.INSTANCE.provideVideoTracker(videoPlaybackTrackingListener, concurrencyHelper, performanceMonitor, playbackManager));
  }
}
