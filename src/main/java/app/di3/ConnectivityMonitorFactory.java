package app.di3;

import android.content.Context;
import app.util.ConnectivityMonitor;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Builds ConnectivityMonitor from a Context via ConnectivityModule. The r_2 string names the Hilt
 * ApplicationContext qualifier.
 */
@s_2("javax.inject.Singleton")
@r_2("dagger.hilt.android.qualifiers.ApplicationContext")
@e_2
public final class ConnectivityMonitorFactory implements h_2<ConnectivityMonitor> {
  private final c_2<Context> contextProvider;

  public ConnectivityMonitorFactory(c_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityMonitor get() {
    // The Context is resolved per call, not held by the factory.
    return provideConnectivityMonitor(contextProvider.get());
  }

  public static ConnectivityMonitorFactory create(c_2<Context> contextProvider) {
    return new ConnectivityMonitorFactory(contextProvider);
  }

  public static ConnectivityMonitor provideConnectivityMonitor(Context context) {
    return Preconditions.checkNotNullFromProvides(ConnectivityModule.INSTANCE.provideConnectivityMonitor(context));
  }
}
