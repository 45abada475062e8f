package app.video.di;

import android.content.Context;
import app.analytics.AnalyticsFacade;
import app.DalteNixWrapper;
import app.cast.CastController;
import app.orientation.OrientationManager;
import app.playback.core.PlayerControl;
import app.playback.state2.RetryStateManager;
import jr.e_2;
import jr.h_2;
import jr.p_2;
import jr.r_2;
import jr.s_2;
import mt.c_2;
import ui.video.tracking.VideoPlaybackTracking;
import video.pip.state.VideoPlayerStateManager;

@s_2("dagger.hilt.android.scopes.ActivityScoped")
@r_2("dagger.hilt.android.qualifiers.ApplicationContext")
@e_2
public final class VideoPlayerStateManagerFactory implements h_2<VideoPlayerStateManager> {
  private final c_2<Context> contextProvider;

  private final c_2<PlayerControl> playbackManagerProvider;

  private final c_2<CastController> castSessionManagerProvider;

  private final c_2<VideoPlaybackTracking> videoPlaybackTrackingProvider;

  private final c_2<AnalyticsFacade> analyticsServiceProvider;

  private final c_2<DalteNixWrapper> dalteNixWrapperProvider;

  private final c_2<RetryStateManager> retryStateManagerProvider;

  private final c_2<OrientationManager> orientationManagerProvider;

  public VideoPlayerStateManagerFactory(c_2<Context> contextProvider,
      c_2<PlayerControl> playbackManagerProvider,
      c_2<CastController> castSessionManagerProvider,
      c_2<VideoPlaybackTracking> videoPlaybackTrackingProvider,
      c_2<AnalyticsFacade> analyticsServiceProvider,
      c_2<DalteNixWrapper> dalteNixWrapperProvider,
      c_2<RetryStateManager> retryStateManagerProvider,
      c_2<OrientationManager> orientationManagerProvider) {
    this.contextProvider = contextProvider;
    this.playbackManagerProvider = playbackManagerProvider;
    this.castSessionManagerProvider = castSessionManagerProvider;
    this.videoPlaybackTrackingProvider = videoPlaybackTrackingProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.dalteNixWrapperProvider = dalteNixWrapperProvider;
    this.retryStateManagerProvider = retryStateManagerProvider;
    this.orientationManagerProvider = orientationManagerProvider;
  }

  @Override
  public VideoPlayerStateManager get() {
    // Every call resolves all eight providers, left to right in the order written, and then asks
    // the module for a fresh value. No result is kept here, so repeated calls repeat the whole
    // build.
    return provideVideoPlayerStateManager(contextProvider.get(), playbackManagerProvider.get(), castSessionManagerProvider.get(), videoPlaybackTrackingProvider.get(), analyticsServiceProvider.get(), dalteNixWrapperProvider.get(), retryStateManagerProvider.get(), orientationManagerProvider.get());
  }

  /**
   * Returns a new factory on every call, unlike the argument-free factories, which share one
   * instance.
   */
  public static VideoPlayerStateManagerFactory create(c_2<Context> contextProvider,
      c_2<PlayerControl> playbackManagerProvider,
      c_2<CastController> castSessionManagerProvider,
      c_2<VideoPlaybackTracking> videoPlaybackTrackingProvider,
      c_2<AnalyticsFacade> analyticsServiceProvider,
      c_2<DalteNixWrapper> dalteNixWrapperProvider,
      c_2<RetryStateManager> retryStateManagerProvider,
      c_2<OrientationManager> orientationManagerProvider) {
    return new VideoPlayerStateManagerFactory(contextProvider, playbackManagerProvider, castSessionManagerProvider, videoPlaybackTrackingProvider, analyticsServiceProvider, dalteNixWrapperProvider, retryStateManagerProvider, orientationManagerProvider);
  }

  /**
   * Arguments reach the module in the same order as these parameters. This method can be called
   * directly when all eight values are already at hand, without going through providers.
   */
  public static VideoPlayerStateManager provideVideoPlayerStateManager(Context context,
      PlayerControl playbackManager, CastController castSessionManager,
      VideoPlaybackTracking videoPlaybackTracking, AnalyticsFacade analyticsService,
      DalteNixWrapper dalteNixWrapper, RetryStateManager retryStateManager,
      OrientationManager orientationManager) {
    return p_2.f(VideoPlayerModule.INSTANCE.provideVideoPlayerStateManager(context, playbackManager, castSessionManager, videoPlaybackTracking, analyticsService, dalteNixWrapper, retryStateManager, orientationManager));
  }
}
