/*
 * Produces SkipAvailability by resolving player control and the connectivity monitor from their
 * providers and passing both to AudioModule.provideAudioManager. get() does the resolving, the
 * static method does the delegation and null check, and create() simply calls the constructor. No
 * built value is kept, so each get() repeats the lookups.
 */
package app.di5;

import app.playback.core.PlayerControl;
import app.playback.media.SkipAvailability;
import app.util.ConnectivityMonitor;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Supplies SkipAvailability, built by AudioModule from player control and the connectivity
 * monitor.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ConnectivityAwareFactory implements Factory<SkipAvailability> {
  private final Provider<PlayerControl> playbackManagerProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  public ConnectivityAwareFactory(Provider<PlayerControl> playbackManagerProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    this.playbackManagerProvider = playbackManagerProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
  }

  @Override
  public SkipAvailability get() {
    // Arguments are evaluated left to right, so player control is fetched before the connectivity
    // monitor; if that first fetch throws, the monitor is not requested.
    return provideAudioManager(playbackManagerProvider.get(), connectivityMonitorProvider.get());
  }

  public static ConnectivityAwareFactory create(Provider<PlayerControl> playbackManagerProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    return new ConnectivityAwareFactory(playbackManagerProvider, connectivityMonitorProvider);
  }

  /**
   * Named for an audio manager but returns SkipAvailability, matching the AudioModule method it
   * calls.
   */
  public static SkipAvailability provideAudioManager(PlayerControl playbackManager,
      ConnectivityMonitor connectivityMonitor) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AudioModule.INSTANCE.provideAudioManager(playbackManager, connectivityMonitor));
  }
}
