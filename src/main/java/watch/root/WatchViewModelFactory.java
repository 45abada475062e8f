/*
 * Dagger factory that builds a new WatchViewModel from a GetWatchDataUseCase, a PerformanceMonitor
 * and a ConnectivityMonitor. Each get() resolves all three providers and calls newInstance, so
 * every call returns a new view model. WatchViewModelModule then binds that view model into Hilt's
 * view model map.
 */
package watch.root;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import net.bravatec.livephish.ui.watch.root.WatchViewModel;

import watch.usecase.GetWatchDataUseCase;
import app.util.ConnectivityMonitor;
import app.monitoring.PerformanceMonitor;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class WatchViewModelFactory implements Factory<WatchViewModel> {
  private final Provider<GetWatchDataUseCase> getWatchDataUseCaseProvider;

  private final Provider<PerformanceMonitor> performanceMonitorProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  /**
   * Only the providers are held; nothing is resolved until get().
   */
  public WatchViewModelFactory(Provider<GetWatchDataUseCase> getWatchDataUseCaseProvider,
      Provider<PerformanceMonitor> performanceMonitorProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    this.getWatchDataUseCaseProvider = getWatchDataUseCaseProvider;
    this.performanceMonitorProvider = performanceMonitorProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
  }

  public static WatchViewModelFactory create(
      Provider<GetWatchDataUseCase> getWatchDataUseCaseProvider,
      Provider<PerformanceMonitor> performanceMonitorProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    return new WatchViewModelFactory(getWatchDataUseCaseProvider, performanceMonitorProvider, connectivityMonitorProvider);
  }

  /**
   * Arguments are passed in the order of WatchViewModel's constructor, so both must change
   * together.
   */
  public static WatchViewModel newInstance(GetWatchDataUseCase getWatchDataUseCase,
      PerformanceMonitor performanceMonitor, ConnectivityMonitor connectivityMonitor) {
    return new WatchViewModel(getWatchDataUseCase, performanceMonitor, connectivityMonitor);
  }

  @Override
  public WatchViewModel get() {
    return newInstance(getWatchDataUseCaseProvider.get(), performanceMonitorProvider.get(), connectivityMonitorProvider.get());
  }
}
