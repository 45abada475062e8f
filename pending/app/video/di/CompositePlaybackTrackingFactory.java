/*
 * Assembles the VideoPlaybackTracking binding from six dependencies: the duration tracker,
 * chapters tracking, analytics facade, playback analytics factory, chapters adapter and player
 * control. Each dependency is held as a Provider in a final field. get() resolves them and hands
 * the values to provideCompositePlaybackTracking, which calls PlaybackTrackingModule and checks
 * the result for null. The chapters input is the type ChaptersTrackingFactory builds. The result
 * is the type that PlaybackTrackingFactory and VideoPlayerStateManagerFactory take as input.
 */
package app.video.di;

import app.analytics.AnalyticsFacade;
import app.playback.core.PlayerControl;
import app.playback8.PlaybackAnalyticsFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import player.video.VideoChaptersAdapter;
import ui.video.tracking.ChaptersPlaybackTracking;
import ui.video.tracking.PlaybackDurationTracker;
import ui.video.tracking.VideoPlaybackTracking;

/**
 * The Singleton scope is metadata only. Nothing here stores the built value, so each get() runs
 * the module again unless the caller caches the factory's output.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CompositePlaybackTrackingFactory implements Factory<VideoPlaybackTracking> {
  /**
   * The providers are kept unresolved, so no dependency is obtained until get() runs.
   */
  private final Provider<PlaybackDurationTracker> durationPlaybackTrackingProvider;

  private final Provider<ChaptersPlaybackTracking> chaptersPlaybackTrackingProvider;

  private final Provider<AnalyticsFacade> analyticsServiceProvider;

  private final Provider<PlaybackAnalyticsFactory> playbackAnalyticsMetadataComposerProvider;

  private final Provider<VideoChaptersAdapter> videoChaptersAdapterProvider;

  private final Provider<PlayerControl> playbackManagerProvider;

  /**
   * The constructor only stores the six providers and does not check them. A null provider shows
   * up only as a NullPointerException when get() dereferences it.
   */
  public CompositePlaybackTrackingFactory(
      Provider<PlaybackDurationTracker> durationPlaybackTrackingProvider,
      Provider<ChaptersPlaybackTracking> chaptersPlaybackTrackingProvider,
      Provider<AnalyticsFacade> analyticsServiceProvider,
      Provider<PlaybackAnalyticsFactory> playbackAnalyticsMetadataComposerProvider,
      Provider<VideoChaptersAdapter> videoChaptersAdapterProvider,
      Provider<PlayerControl> playbackManagerProvider) {
    this.durationPlaybackTrackingProvider = durationPlaybackTrackingProvider;
    this.chaptersPlaybackTrackingProvider = chaptersPlaybackTrackingProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.playbackAnalyticsMetadataComposerProvider = playbackAnalyticsMetadataComposerProvider;
    this.videoChaptersAdapterProvider = videoChaptersAdapterProvider;
    this.playbackManagerProvider = playbackManagerProvider;
  }

  @Override
  public VideoPlaybackTracking get() {
    // All six providers are resolved on every call, left to right, before the module runs. If one
    // provider throws, the module is never reached and the later providers are not resolved.
    return provideCompositePlaybackTracking(durationPlaybackTrackingProvider.get(), chaptersPlaybackTrackingProvider.get(), analyticsServiceProvider.get(), playbackAnalyticsMetadataComposerProvider.get(), videoChaptersAdapterProvider.get(), playbackManagerProvider.get());
  }

  /**
   * The parameter order matches the constructor. Provider generics are invariant and all six types
   * differ, so putting two providers in the wrong slots fails to compile.
   */
  public static CompositePlaybackTrackingFactory create(
      Provider<PlaybackDurationTracker> durationPlaybackTrackingProvider,
      Provider<ChaptersPlaybackTracking> chaptersPlaybackTrackingProvider,
      Provider<AnalyticsFacade> analyticsServiceProvider,
      Provider<PlaybackAnalyticsFactory> playbackAnalyticsMetadataComposerProvider,
      Provider<VideoChaptersAdapter> videoChaptersAdapterProvider,
      Provider<PlayerControl> playbackManagerProvider) {
    // Creates a new factory holding these six providers. None of them is resolved here.
    return new CompositePlaybackTrackingFactory(durationPlaybackTrackingProvider, chaptersPlaybackTrackingProvider, analyticsServiceProvider, playbackAnalyticsMetadataComposerProvider, videoChaptersAdapterProvider, playbackManagerProvider);
  }

  /**
   * If PlaybackTrackingModule returns null, checkNotNullFromProvides throws, so callers never
   * receive null from this method.
   */
  public static VideoPlaybackTracking provideCompositePlaybackTracking(
      PlaybackDurationTracker durationPlaybackTracking,
      ChaptersPlaybackTracking chaptersPlaybackTracking, AnalyticsFacade analyticsService,
      PlaybackAnalyticsFactory playbackAnalyticsMetadataComposer,
      VideoChaptersAdapter videoChaptersAdapter, PlayerControl playbackManager) {
    // Arguments reach the module in parameter order. This method can be called directly when all
    // six values are already at hand.
    return Preconditions.checkNotNullFromProvides(PlaybackTrackingModule.INSTANCE.provideVideoPlaybackTracking(durationPlaybackTracking, chaptersPlaybackTracking, analyticsService, playbackAnalyticsMetadataComposer, videoChaptersAdapter, playbackManager));
  }
}
