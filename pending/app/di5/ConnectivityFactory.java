/*
 * Turns a ConnectivityMonitor into the NetworkStatusProvider binding via
 * NetworkModule.INSTANCE.provideConnectivity. get resolves the monitor each time it is called and
 * passes it to the static provideInstance.
 */
package app.di5;

import app.util.ConnectivityMonitor;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import playback.util.NetworkStatusProvider;

/**
 * Singleton is metadata only; the factory keeps nothing but its provider.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ConnectivityFactory implements Factory<NetworkStatusProvider> {
  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  public ConnectivityFactory(Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    this.connectivityMonitorProvider = connectivityMonitorProvider;
  }

  @Override
  public NetworkStatusProvider get() {
    return provideInstance(connectivityMonitorProvider.get());
  }

  public static ConnectivityFactory create(
      Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    return new ConnectivityFactory(connectivityMonitorProvider);
  }

  public static NetworkStatusProvider provideInstance(
      ConnectivityMonitor connectivityMonitor) {
    // A null from provideConnectivity makes checkNotNullFromProvides throw a NullPointerException
    // instead of letting null reach injection sites.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideConnectivity(connectivityMonitor));
  }
}
