/*
 * Builds a ConnectivityMonitor by passing a Context to
 * ConnectivityModule.provideConnectivityMonitor. get() resolves the Context from its provider on
 * each call and delegates to the static provideConnectivityMonitor, so the module sees whatever
 * Context that provider returns at call time.
 */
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
 * Builds ConnectivityMonitor from a Context via ConnectivityModule. The QualifierMetadata string names the Hilt
 * ApplicationContext qualifier.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ConnectivityMonitorFactory implements Factory<ConnectivityMonitor> {
  private final Provider<Context> contextProvider;

  public ConnectivityMonitorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityMonitor get() {
    // Nothing is cached, so each call builds through the module again.
    return provideConnectivityMonitor(contextProvider.get());
  }

  public static ConnectivityMonitorFactory create(Provider<Context> contextProvider) {
    return new ConnectivityMonitorFactory(contextProvider);
  }

  public static ConnectivityMonitor provideConnectivityMonitor(Context context) {
    // A null monitor from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ConnectivityModule.INSTANCE.provideConnectivityMonitor(context));
  }
}
