package app.stash.di;

import app.stash.usecase.GetMyStashDataUseCase;
import app.util.ConnectivityMonitor;
import net.bravatec.livephish.core.CatalogRepository;
import net.bravatec.livephish.core.OfflineLibraryManager;
import net.bravatec.livephish.ui.stash.MyStashViewModel;
import performance.PerformanceMonitor;
import subscription.provider.SubscriptionProvider;

@jr.e_2
@jr.r_2
@jr.s_2
public final class MyStashViewModelFactory implements jr.h_2<MyStashViewModel> {
  private final mt.c_2<GetMyStashDataUseCase> getMyStashDataUseCaseProvider;

  private final mt.c_2<SubscriptionProvider> subscriptionProvider;

  /**
   * Despite the name, this supplies the OfflineLibraryManager; coreControllerProvider likewise
   * supplies the CatalogRepository.
   */
  private final mt.c_2<OfflineLibraryManager> localPlayListsControllerProvider;

  private final mt.c_2<CatalogRepository> coreControllerProvider;

  private final mt.c_2<PerformanceMonitor> performanceMonitorProvider;

  private final mt.c_2<ConnectivityMonitor> connectivityMonitorProvider;

  /**
   * Stores providers only; dependencies are fetched when get() runs.
   */
  public MyStashViewModelFactory(mt.c_2<GetMyStashDataUseCase> getMyStashDataUseCaseProvider,
      mt.c_2<SubscriptionProvider> subscriptionProvider,
      mt.c_2<OfflineLibraryManager> localPlayListsControllerProvider,
      mt.c_2<CatalogRepository> coreControllerProvider,
      mt.c_2<PerformanceMonitor> performanceMonitorProvider,
      mt.c_2<ConnectivityMonitor> connectivityMonitorProvider) {
    this.getMyStashDataUseCaseProvider = getMyStashDataUseCaseProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.localPlayListsControllerProvider = localPlayListsControllerProvider;
    this.coreControllerProvider = coreControllerProvider;
    this.performanceMonitorProvider = performanceMonitorProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
  }

  public static MyStashViewModelFactory create(
      mt.c_2<GetMyStashDataUseCase> getMyStashDataUseCaseProvider,
      mt.c_2<SubscriptionProvider> subscriptionProvider,
      mt.c_2<OfflineLibraryManager> localPlayListsControllerProvider,
      mt.c_2<CatalogRepository> coreControllerProvider,
      mt.c_2<PerformanceMonitor> performanceMonitorProvider,
      mt.c_2<ConnectivityMonitor> connectivityMonitorProvider) {
    return new MyStashViewModelFactory(getMyStashDataUseCaseProvider, subscriptionProvider, localPlayListsControllerProvider, coreControllerProvider, performanceMonitorProvider, connectivityMonitorProvider);
  }

  /**
   * Arguments are positional and must match MyStashViewModel's constructor: use case,
   * subscription, offline library manager, catalog repository, performance monitor, connectivity
   * monitor. The six types differ, so a reorder fails to compile rather than swapping values.
   */
  public static MyStashViewModel newInstance(GetMyStashDataUseCase getMyStashDataUseCase,
      SubscriptionProvider subscriptionProvider,
      OfflineLibraryManager localPlayListsController, CatalogRepository coreController,
      PerformanceMonitor performanceMonitor, ConnectivityMonitor connectivityMonitor) {
    return new MyStashViewModel(getMyStashDataUseCase, subscriptionProvider, localPlayListsController, coreController, performanceMonitor, connectivityMonitor);
  }

  /**
   * Builds a new MyStashViewModel on every call; this class never caches one.
   */
  @Override
  public MyStashViewModel get() {
    return newInstance(getMyStashDataUseCaseProvider.get(), subscriptionProvider.get(), localPlayListsControllerProvider.get(), coreControllerProvider.get(), performanceMonitorProvider.get(), connectivityMonitorProvider.get());
  }
}
