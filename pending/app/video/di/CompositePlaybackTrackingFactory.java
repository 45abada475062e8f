package app.video.di;

import app.analytics.AnalyticsFacade;
import app.playback.core.PlayerControl;
import app.playback8.PlaybackAnalyticsFactory;
import jr.e_2;
import jr.h_2;
import jr.p_2;
import jr.r_2;
import jr.s_2;
import mt.c_2;
import player.video.VideoChaptersAdapter;
import ui.video.tracking.ChaptersPlaybackTracking;
import ui.video.tracking.PlaybackDurationTracker;
import ui.video.tracking.VideoPlaybackTracking;

@s_2("javax.inject.Singleton")
@r_2
@e_2
public final class CompositePlaybackTrackingFactory implements h_2<VideoPlaybackTracking> {
  private final c_2<PlaybackDurationTracker> durationPlaybackTrackingProvider;

  private final c_2<ChaptersPlaybackTracking> chaptersPlaybackTrackingProvider;

  private final c_2<AnalyticsFacade> analyticsServiceProvider;

  private final c_2<PlaybackAnalyticsFactory> playbackAnalyticsMetadataComposerProvider;

  private final c_2<VideoChaptersAdapter> videoChaptersAdapterProvider;

  private final c_2<PlayerControl> playbackManagerProvider;

  public CompositePlaybackTrackingFactory(
      c_2<PlaybackDurationTracker> durationPlaybackTrackingProvider,
      c_2<ChaptersPlaybackTracking> chaptersPlaybackTrackingProvider,
      c_2<AnalyticsFacade> analyticsServiceProvider,
      c_2<PlaybackAnalyticsFactory> playbackAnalyticsMetadataComposerProvider,
      c_2<VideoChaptersAdapter> videoChaptersAdapterProvider,
      c_2<PlayerControl> playbackManagerProvider) {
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

  public static CompositePlaybackTrackingFactory create(
      c_2<PlaybackDurationTracker> durationPlaybackTrackingProvider,
      c_2<ChaptersPlaybackTracking> chaptersPlaybackTrackingProvider,
      c_2<AnalyticsFacade> analyticsServiceProvider,
      c_2<PlaybackAnalyticsFactory> playbackAnalyticsMetadataComposerProvider,
      c_2<VideoChaptersAdapter> videoChaptersAdapterProvider,
      c_2<PlayerControl> playbackManagerProvider) {
    // Creates a new factory holding these six providers. None of them is resolved here.
    return new CompositePlaybackTrackingFactory(durationPlaybackTrackingProvider, chaptersPlaybackTrackingProvider, analyticsServiceProvider, playbackAnalyticsMetadataComposerProvider, videoChaptersAdapterProvider, playbackManagerProvider);
  }

  public static VideoPlaybackTracking provideCompositePlaybackTracking(
      PlaybackDurationTracker durationPlaybackTracking,
      ChaptersPlaybackTracking chaptersPlaybackTracking, AnalyticsFacade analyticsService,
      PlaybackAnalyticsFactory playbackAnalyticsMetadataComposer,
      VideoChaptersAdapter videoChaptersAdapter, PlayerControl playbackManager) {
    // Arguments reach the module in parameter order. This method can be called directly when all
    // six values are already at hand.
    return p_2.f(PlaybackTrackingModule.INSTANCE.provideVideoPlaybackTracking(durationPlaybackTracking, chaptersPlaybackTracking, analyticsService, playbackAnalyticsMetadataComposer, videoChaptersAdapter, playbackManager));
  }
}
