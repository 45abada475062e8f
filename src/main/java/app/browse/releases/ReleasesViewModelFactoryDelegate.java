/*
 * Builds SearchViewModelProvider objects from a strategy and an entry supplied at call time, plus
 * a ConnectivityMonitor taken from a provider. createViewModel fetches the monitor and passes all
 * three values to newInstance.
 */
package app.browse.releases;

import app.util.ConnectivityMonitor;

import browse.strategy2.BrowseStrategy;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ReleasesViewModelFactoryDelegate {
  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  public ReleasesViewModelFactoryDelegate(
      Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    this.connectivityMonitorProvider = connectivityMonitorProvider;
  }

  public static ReleasesViewModelFactoryDelegate create(
      Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    return new ReleasesViewModelFactoryDelegate(connectivityMonitorProvider);
  }

  /**
   * Static, so a caller already holding a monitor can build the object without a delegate
   * instance.
   */
  public static SearchViewModelProvider newInstance(ConnectivityMonitor connectivityMonitor,
      BrowseStrategy strategy, String entry) {
    return new SearchViewModelProvider(connectivityMonitor, strategy, entry);
  }

  public SearchViewModelProvider createViewModel(BrowseStrategy strategy,
      String entry) {
    // The monitor is fetched on every call, not at construction, so each result gets whatever the
    // provider returns at that moment.
    return newInstance(connectivityMonitorProvider.get(), strategy, entry);
  }
}
