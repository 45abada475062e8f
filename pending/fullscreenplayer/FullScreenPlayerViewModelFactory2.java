package fullscreenplayer;

import app.cast.CastController;

import app.playback.core.PlayerControl;

import app.playback.media.SkipAvailability;

import app.playback.state2.PlaybackStateManager;
import app.playback.state2.RetryStateManager;

import app.util.ConnectivityMonitor;

import jr.e_2;
import jr.h_2;
import jr.r_2;
import jr.s_2;

import mt.c_2;

import playback.wrapper.PlaybackManagerWrapper;

@e_2
@r_2
@s_2
public final class FullScreenPlayerViewModelFactory2 implements h_2<FullScreenPlayerViewModelFactory> {
  private final c_2<PlayerControl> playbackManagerProvider;

  private final c_2<PlaybackManagerWrapper> playbackManagerWrapperProvider;

  private final c_2<ConnectivityMonitor> connectivityMonitorProvider;

  private final c_2<SkipAvailability> allowedActionsManagerProvider;

  private final c_2<PlaybackStateManager> playbackStateManagerProvider;

  private final c_2<CastController> castSessionManagerProvider;

  private final c_2<RetryStateManager> retryStateManagerProvider;

  public FullScreenPlayerViewModelFactory2(c_2<PlayerControl> playbackManagerProvider,
      c_2<PlaybackManagerWrapper> playbackManagerWrapperProvider,
      c_2<ConnectivityMonitor> connectivityMonitorProvider,
      c_2<SkipAvailability> allowedActionsManagerProvider,
      c_2<PlaybackStateManager> playbackStateManagerProvider,
      c_2<CastController> castSessionManagerProvider,
      c_2<RetryStateManager> retryStateManagerProvider) {
    this.playbackManagerProvider = playbackManagerProvider;
    this.playbackManagerWrapperProvider = playbackManagerWrapperProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.allowedActionsManagerProvider = allowedActionsManagerProvider;
    this.playbackStateManagerProvider = playbackStateManagerProvider;
    this.castSessionManagerProvider = castSessionManagerProvider;
    this.retryStateManagerProvider = retryStateManagerProvider;
  }

  public static FullScreenPlayerViewModelFactory2 create(
      c_2<PlayerControl> playbackManagerProvider,
      c_2<PlaybackManagerWrapper> playbackManagerWrapperProvider,
      c_2<ConnectivityMonitor> connectivityMonitorProvider,
      c_2<SkipAvailability> allowedActionsManagerProvider,
      c_2<PlaybackStateManager> playbackStateManagerProvider,
      c_2<CastController> castSessionManagerProvider,
      c_2<RetryStateManager> retryStateManagerProvider) {
    return new FullScreenPlayerViewModelFactory2(playbackManagerProvider, playbackManagerWrapperProvider, connectivityMonitorProvider, allowedActionsManagerProvider, playbackStateManagerProvider, castSessionManagerProvider, retryStateManagerProvider);
  }

  /**
   * Takes already resolved values, so it can be called without providers. Arguments are passed in
   * the same order as the FullScreenPlayerViewModelFactory constructor parameters, and a reorder
   * there must be mirrored here.
   */
  public static FullScreenPlayerViewModelFactory newInstance(PlayerControl playbackManager,
      PlaybackManagerWrapper playbackManagerWrapper, ConnectivityMonitor connectivityMonitor,
      SkipAvailability allowedActionsManager, PlaybackStateManager playbackStateManager,
      CastController castSessionManager, RetryStateManager retryStateManager) {
    return new FullScreenPlayerViewModelFactory(playbackManager, playbackManagerWrapper, connectivityMonitor, allowedActionsManager, playbackStateManager, castSessionManager, retryStateManager);
  }

  @Override
  public FullScreenPlayerViewModelFactory get() {
    // Java evaluates arguments left to right, so if one provider throws, the later ones are never
    // asked and no factory is built.
    return newInstance(playbackManagerProvider.get(), playbackManagerWrapperProvider.get(), connectivityMonitorProvider.get(), allowedActionsManagerProvider.get(), playbackStateManagerProvider.get(), castSessionManagerProvider.get(), retryStateManagerProvider.get());
  }
}
