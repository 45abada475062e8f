/*
 * Builds FullScreenPlayerViewModelFactory objects from seven providers. The constructor or create
 * stores the providers, and get pulls one value from each and passes them to newInstance, which
 * calls the factory's constructor. Because get always goes through new, every call returns a
 * distinct factory object. The seven arguments are whatever their providers hand back.
 */
package fullscreenplayer;

import app.cast.CastController;

import app.playback.core.PlayerControl;

import app.playback.media.SkipAvailability;

import app.playback.state2.PlaybackStateManager;
import app.playback.state2.RetryStateManager;

import app.util.ConnectivityMonitor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import playback.wrapper.PlaybackManagerWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FullScreenPlayerViewModelFactory2 implements Factory<FullScreenPlayerViewModelFactory> {
  /**
   * Providers stay unresolved until get, so building this class does not create any playback,
   * connectivity or cast object.
   */
  private final Provider<PlayerControl> playbackManagerProvider;

  private final Provider<PlaybackManagerWrapper> playbackManagerWrapperProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<SkipAvailability> allowedActionsManagerProvider;

  private final Provider<PlaybackStateManager> playbackStateManagerProvider;

  private final Provider<CastController> castSessionManagerProvider;

  private final Provider<RetryStateManager> retryStateManagerProvider;

  /**
   * No argument is checked for null here; a null provider fails later, when get calls it.
   */
  public FullScreenPlayerViewModelFactory2(Provider<PlayerControl> playbackManagerProvider,
      Provider<PlaybackManagerWrapper> playbackManagerWrapperProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<SkipAvailability> allowedActionsManagerProvider,
      Provider<PlaybackStateManager> playbackStateManagerProvider,
      Provider<CastController> castSessionManagerProvider,
      Provider<RetryStateManager> retryStateManagerProvider) {
    this.playbackManagerProvider = playbackManagerProvider;
    this.playbackManagerWrapperProvider = playbackManagerWrapperProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.allowedActionsManagerProvider = allowedActionsManagerProvider;
    this.playbackStateManagerProvider = playbackStateManagerProvider;
    this.castSessionManagerProvider = castSessionManagerProvider;
    this.retryStateManagerProvider = retryStateManagerProvider;
  }

  /**
   * Same as the constructor. Argument order must match, since the arguments are passed through
   * position by position.
   */
  public static FullScreenPlayerViewModelFactory2 create(
      Provider<PlayerControl> playbackManagerProvider,
      Provider<PlaybackManagerWrapper> playbackManagerWrapperProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<SkipAvailability> allowedActionsManagerProvider,
      Provider<PlaybackStateManager> playbackStateManagerProvider,
      Provider<CastController> castSessionManagerProvider,
      Provider<RetryStateManager> retryStateManagerProvider) {
    return new FullScreenPlayerViewModelFactory2(playbackManagerProvider, playbackManagerWrapperProvider, connectivityMonitorProvider, allowedActionsManagerProvider, playbackStateManagerProvider, castSessionManagerProvider, retryStateManagerProvider);
  }

  /**
   * Lets callers that already hold the seven objects build a factory without providers. It is also
   * the only place get creates a factory, so a changed factory constructor needs updating only
   * here.
   */
  public static FullScreenPlayerViewModelFactory newInstance(PlayerControl playbackManager,
      PlaybackManagerWrapper playbackManagerWrapper, ConnectivityMonitor connectivityMonitor,
      SkipAvailability allowedActionsManager, PlaybackStateManager playbackStateManager,
      CastController castSessionManager, RetryStateManager retryStateManager) {
    return new FullScreenPlayerViewModelFactory(playbackManager, playbackManagerWrapper, connectivityMonitor, allowedActionsManager, playbackStateManager, castSessionManager, retryStateManager);
  }

  @Override
  public FullScreenPlayerViewModelFactory get() {
    // Java evaluates the seven get calls left to right, so the providers run in parameter order,
    // from player control to retry state. If one throws, no factory is built.
    return newInstance(playbackManagerProvider.get(), playbackManagerWrapperProvider.get(), connectivityMonitorProvider.get(), allowedActionsManagerProvider.get(), playbackStateManagerProvider.get(), castSessionManagerProvider.get(), retryStateManagerProvider.get());
  }
}
