package app.di5;

import app.cast.CastController;
import app.playback.core.PlayerControl;
import app.playback.media.PlaybackConcurrencyHelper;
import app.playback.state2.RetryStateManager;
import app.util.ConnectivityMonitor;
import jr.e_2;
import jr.h_2;
import jr.p_2;
import jr.r_2;
import jr.s_2;
import app.deferred.r0_2;
import mt.c_2;

/**
 * Supplies RetryStateManager from five providers. One of them is an r0_2, which is passed straight
 * through to PlaybackStateModule.
 */
@s_2("javax.inject.Singleton")
@r_2("net.bravatec.livephish.di.playback.ApplicationScope")
@e_2
public final class ApplicationPlaybackFactory implements h_2<RetryStateManager> {
  private final c_2<PlayerControl> playbackManagerProvider;

  private final c_2<CastController> castSessionManagerProvider;

  private final c_2<PlaybackConcurrencyHelper> concurrencyHelperProvider;

  private final c_2<ConnectivityMonitor> connectivityMonitorProvider;

  private final c_2<r0_2> coroutineScopeProvider;

  public ApplicationPlaybackFactory(c_2<PlayerControl> playbackManagerProvider,
      c_2<CastController> castSessionManagerProvider,
      c_2<PlaybackConcurrencyHelper> concurrencyHelperProvider,
      c_2<ConnectivityMonitor> connectivityMonitorProvider,
      c_2<r0_2> coroutineScopeProvider) {
    this.playbackManagerProvider = playbackManagerProvider;
    this.castSessionManagerProvider = castSessionManagerProvider;
    this.concurrencyHelperProvider = concurrencyHelperProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public RetryStateManager get() {
    // Providers are resolved left to right on each call, so player control is requested first and
    // the r0_2 last. Reordering the arguments changes that order.
    return provideRetryManager(playbackManagerProvider.get(), castSessionManagerProvider.get(), concurrencyHelperProvider.get(), connectivityMonitorProvider.get(), coroutineScopeProvider.get());
  }

  /**
   * Static entry point for callers that already hold the five providers. It adds nothing beyond
   * the constructor.
   */
  public static ApplicationPlaybackFactory create(
      c_2<PlayerControl> playbackManagerProvider,
      c_2<CastController> castSessionManagerProvider,
      c_2<PlaybackConcurrencyHelper> concurrencyHelperProvider,
      c_2<ConnectivityMonitor> connectivityMonitorProvider,
      c_2<r0_2> coroutineScopeProvider) {
    return new ApplicationPlaybackFactory(playbackManagerProvider, castSessionManagerProvider, concurrencyHelperProvider, connectivityMonitorProvider, coroutineScopeProvider);
  }

  /**
   * Usable without a factory instance when the dependencies are already built.
   */
  public static RetryStateManager provideRetryManager(PlayerControl playbackManager,
      CastController castSessionManager, PlaybackConcurrencyHelper concurrencyHelper,
      ConnectivityMonitor connectivityMonitor, r0_2 coroutineScope) {
    return p_2.f(PlaybackStateModule.INSTANCE.provideRetryManager(playbackManager, castSessionManager, concurrencyHelper, connectivityMonitor, coroutineScope));
  }
}
