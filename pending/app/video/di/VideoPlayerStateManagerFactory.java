/*
 * Assembles a VideoPlayerStateManager from eight dependencies through
 * VideoPlayerModule.provideVideoPlayerStateManager. Each dependency is held as a final Provider
 * field that the constructor sets once. get() resolves them and passes the values to the static
 * provider method, which null-checks the module's result. Several inputs match types from this
 * package. VideoPlaybackTracking is the type CompositePlaybackTrackingFactory builds, and
 * OrientationManager is the type OrientationManagerFactory builds. PlayerControl is also an input
 * of ChaptersTrackingFactory and MediaRouteControllerFactory.
 */
package app.video.di;

import android.content.Context;
import app.analytics.AnalyticsFacade;
import app.DalteNixWrapper;
import app.cast.CastController;
import app.orientation.OrientationManager;
import app.playback.core.PlayerControl;
import app.playback.state2.RetryStateManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import ui.video.tracking.VideoPlaybackTracking;
import video.pip.state.VideoPlayerStateManager;

/**
 * The ActivityScoped scope is metadata only. The ApplicationContext qualifier metadata marks the
 * Context input, so that Context is resolved from the binding carrying the qualifier.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class VideoPlayerStateManagerFactory implements Factory<VideoPlayerStateManager> {
  /**
   * The provider fields are never reassigned and are read only in get(), so a factory's
   * dependencies are fixed at construction.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PlayerControl> playbackManagerProvider;

  private final Provider<CastController> castSessionManagerProvider;

  private final Provider<VideoPlaybackTracking> videoPlaybackTrackingProvider;

  /**
   * AnalyticsFacade is also an input of CompositePlaybackTrackingFactory, so both builds can draw
   * on one analytics binding.
   */
  private final Provider<AnalyticsFacade> analyticsServiceProvider;

  private final Provider<DalteNixWrapper> dalteNixWrapperProvider;

  private final Provider<RetryStateManager> retryStateManagerProvider;

  private final Provider<OrientationManager> orientationManagerProvider;

  /**
   * The constructor does no resolution and no checks. Provider generics are invariant and all
   * eight types differ, so passing two providers in the wrong slots fails to compile.
   */
  public VideoPlayerStateManagerFactory(Provider<Context> contextProvider,
      Provider<PlayerControl> playbackManagerProvider,
      Provider<CastController> castSessionManagerProvider,
      Provider<VideoPlaybackTracking> videoPlaybackTrackingProvider,
      Provider<AnalyticsFacade> analyticsServiceProvider,
      Provider<DalteNixWrapper> dalteNixWrapperProvider,
      Provider<RetryStateManager> retryStateManagerProvider,
      Provider<OrientationManager> orientationManagerProvider) {
    this.contextProvider = contextProvider;
    this.playbackManagerProvider = playbackManagerProvider;
    this.castSessionManagerProvider = castSessionManagerProvider;
    this.videoPlaybackTrackingProvider = videoPlaybackTrackingProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.dalteNixWrapperProvider = dalteNixWrapperProvider;
    this.retryStateManagerProvider = retryStateManagerProvider;
    this.orientationManagerProvider = orientationManagerProvider;
  }

  /**
   * If any provider throws, the providers after it are not resolved and the module is never
   * called.
   */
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
  public static VideoPlayerStateManagerFactory create(Provider<Context> contextProvider,
      Provider<PlayerControl> playbackManagerProvider,
      Provider<CastController> castSessionManagerProvider,
      Provider<VideoPlaybackTracking> videoPlaybackTrackingProvider,
      Provider<AnalyticsFacade> analyticsServiceProvider,
      Provider<DalteNixWrapper> dalteNixWrapperProvider,
      Provider<RetryStateManager> retryStateManagerProvider,
      Provider<OrientationManager> orientationManagerProvider) {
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
    // If VideoPlayerModule returns null, checkNotNullFromProvides throws, so callers get either a
    // non-null manager or an exception.
    return Preconditions.checkNotNullFromProvides(VideoPlayerModule.INSTANCE.provideVideoPlayerStateManager(context, playbackManager, castSessionManager, videoPlaybackTracking, analyticsService, dalteNixWrapper, retryStateManager, orientationManager));
  }
}
