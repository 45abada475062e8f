/*
 * Builds one BrowseByViewModelFactory per browse mode by pairing two injected services with a mode
 * chosen at call time. On each call, createForMode fetches the connectivity monitor and the
 * strategy provider from their providers and hands all three values to newInstance.
 */
package app.browse.di;

import app.util.ConnectivityMonitor;
import browse.strategy.StrategyProvider;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class BrowseByModeViewModelFactory {
  private final javax.inject.Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final javax.inject.Provider<StrategyProvider> browseByStrategyFactoryProvider;

  public BrowseByModeViewModelFactory(javax.inject.Provider<ConnectivityMonitor> connectivityMonitorProvider,
      javax.inject.Provider<StrategyProvider> browseByStrategyFactoryProvider) {
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.browseByStrategyFactoryProvider = browseByStrategyFactoryProvider;
  }

  public static BrowseByModeViewModelFactory create(
      javax.inject.Provider<ConnectivityMonitor> connectivityMonitorProvider,
      javax.inject.Provider<StrategyProvider> browseByStrategyFactoryProvider) {
    return new BrowseByModeViewModelFactory(connectivityMonitorProvider, browseByStrategyFactoryProvider);
  }

  /**
   * Static path for callers that already hold both services; createForMode also ends up here.
   */
  public static BrowseByViewModelFactory newInstance(ConnectivityMonitor connectivityMonitor,
      StrategyProvider browseByStrategyFactory, BrowseMode mode) {
    return new BrowseByViewModelFactory(connectivityMonitor, browseByStrategyFactory, mode);
  }

  /**
   * Example: two calls with the same mode return two separate factories, each built from what the
   * providers return at that moment.
   */
  public BrowseByViewModelFactory createForMode(BrowseMode mode) {
    return newInstance(connectivityMonitorProvider.get(), browseByStrategyFactoryProvider.get(), mode);
  }
}
