package app.di5;

import app.playback.core.PlayerControl;
import app.playback.media.SkipAvailability;
import app.util.ConnectivityMonitor;
import jr.e_2;
import jr.h_2;
import jr.p_2;
import jr.r_2;
import jr.s_2;
import mt.c_2;

/**
 * Supplies SkipAvailability, built by AudioModule from player control and the connectivity
 * monitor.
 */
@s_2("javax.inject.Singleton")
@r_2
@e_2
public final class ConnectivityAwareFactory implements h_2<SkipAvailability> {
  private final c_2<PlayerControl> playbackManagerProvider;

  private final c_2<ConnectivityMonitor> connectivityMonitorProvider;

  public ConnectivityAwareFactory(c_2<PlayerControl> playbackManagerProvider,
      c_2<ConnectivityMonitor> connectivityMonitorProvider) {
    this.playbackManagerProvider = playbackManagerProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
  }

  @Override
  public SkipAvailability get() {
    return provideAudioManager(playbackManagerProvider.get(), connectivityMonitorProvider.get());
  }

  public static ConnectivityAwareFactory create(c_2<PlayerControl> playbackManagerProvider,
      c_2<ConnectivityMonitor> connectivityMonitorProvider) {
    return new ConnectivityAwareFactory(playbackManagerProvider, connectivityMonitorProvider);
  }

  /**
   * Named for an audio manager but returns SkipAvailability, matching the AudioModule method it
   * calls.
   */
  public static SkipAvailability provideAudioManager(PlayerControl playbackManager,
      ConnectivityMonitor connectivityMonitor) {
    return p_2.f(AudioModule.INSTANCE.provideAudioManager(playbackManager, connectivityMonitor));
  }
}
