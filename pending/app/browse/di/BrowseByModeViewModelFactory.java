package app.browse.di;

import app.util.ConnectivityMonitor;
import browse.strategy.StrategyProvider;

@jr.e_2
@jr.r_2
@jr.s_2
public final class BrowseByModeViewModelFactory {
  private final mt.c_2<ConnectivityMonitor> connectivityMonitorProvider;

  private final mt.c_2<StrategyProvider> browseByStrategyFactoryProvider;

  public BrowseByModeViewModelFactory(mt.c_2<ConnectivityMonitor> connectivityMonitorProvider,
      mt.c_2<StrategyProvider> browseByStrategyFactoryProvider) {
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.browseByStrategyFactoryProvider = browseByStrategyFactoryProvider;
  }

  public static BrowseByModeViewModelFactory create(
      mt.c_2<ConnectivityMonitor> connectivityMonitorProvider,
      mt.c_2<StrategyProvider> browseByStrategyFactoryProvider) {
    return new BrowseByModeViewModelFactory(connectivityMonitorProvider, browseByStrategyFactoryProvider);
  }

  /**
   * Builds directly from ready dependencies, without going through the providers.
   */
  public static BrowseByViewModelFactory newInstance(ConnectivityMonitor connectivityMonitor,
      StrategyProvider browseByStrategyFactory, BrowseMode mode) {
    return new BrowseByViewModelFactory(connectivityMonitor, browseByStrategyFactory, mode);
  }

  /**
   * The connectivity monitor and strategy provider are fetched on every call; only the mode comes
   * from the caller.
   */
  public BrowseByViewModelFactory createForMode(BrowseMode mode) {
    return newInstance(connectivityMonitorProvider.get(), browseByStrategyFactoryProvider.get(), mode);
  }
}
