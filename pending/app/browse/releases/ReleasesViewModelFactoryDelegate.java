package app.browse.releases;

import app.util.ConnectivityMonitor;

import browse.strategy2.BrowseStrategy;

import jr.e_2;
import jr.r_2;
import jr.s_2;

import mt.c_2;

@e_2
@r_2
@s_2
public final class ReleasesViewModelFactoryDelegate {
  private final c_2<ConnectivityMonitor> connectivityMonitorProvider;

  public ReleasesViewModelFactoryDelegate(
      c_2<ConnectivityMonitor> connectivityMonitorProvider) {
    this.connectivityMonitorProvider = connectivityMonitorProvider;
  }

  public static ReleasesViewModelFactoryDelegate create(
      c_2<ConnectivityMonitor> connectivityMonitorProvider) {
    return new ReleasesViewModelFactoryDelegate(connectivityMonitorProvider);
  }

  /**
   * Argument order matches the SearchViewModelProvider constructor: monitor, strategy, entry.
   */
  public static SearchViewModelProvider newInstance(ConnectivityMonitor connectivityMonitor,
      BrowseStrategy strategy, String entry) {
    return new SearchViewModelProvider(connectivityMonitor, strategy, entry);
  }

  public SearchViewModelProvider createViewModel(BrowseStrategy strategy,
      String entry) {
    return newInstance(connectivityMonitorProvider.get(), strategy, entry);
  }
}
