/*
 * Creates a MyStashViewModel from six injected services: the stash data use case, subscription
 * provider, offline library manager, catalog repository, performance monitor and connectivity
 * monitor. get() asks every provider for a value and passes the values, in constructor order, to
 * newInstance. The empty ScopeMetadata marks the binding as unscoped, and this class caches
 * nothing, so each get() builds a new view model.
 */
package app.stash.di;

import app.stash.usecase.GetMyStashDataUseCase;
import app.util.ConnectivityMonitor;
import net.bravatec.livephish.core.CatalogRepository;
import net.bravatec.livephish.core.OfflineLibraryManager;
import net.bravatec.livephish.ui.stash.MyStashViewModel;
import app.monitoring.PerformanceMonitor;
import subscription.provider.SubscriptionProvider;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class MyStashViewModelFactory implements dagger.internal.Factory<MyStashViewModel> {
  private final javax.inject.Provider<GetMyStashDataUseCase> getMyStashDataUseCaseProvider;

  private final javax.inject.Provider<SubscriptionProvider> subscriptionProvider;

  /**
   * Holds an OfflineLibraryManager despite the controller-style name; its value becomes the view
   * model's third constructor argument.
   */
  private final javax.inject.Provider<OfflineLibraryManager> localPlayListsControllerProvider;

  /**
   * Holds a CatalogRepository despite its name; its value becomes the fourth constructor argument.
   */
  private final javax.inject.Provider<CatalogRepository> coreControllerProvider;

  private final javax.inject.Provider<PerformanceMonitor> performanceMonitorProvider;

  private final javax.inject.Provider<ConnectivityMonitor> connectivityMonitorProvider;

  public MyStashViewModelFactory(javax.inject.Provider<GetMyStashDataUseCase> getMyStashDataUseCaseProvider,
      javax.inject.Provider<SubscriptionProvider> subscriptionProvider,
      javax.inject.Provider<OfflineLibraryManager> localPlayListsControllerProvider,
      javax.inject.Provider<CatalogRepository> coreControllerProvider,
      javax.inject.Provider<PerformanceMonitor> performanceMonitorProvider,
      javax.inject.Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    this.getMyStashDataUseCaseProvider = getMyStashDataUseCaseProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.localPlayListsControllerProvider = localPlayListsControllerProvider;
    this.coreControllerProvider = coreControllerProvider;
    this.performanceMonitorProvider = performanceMonitorProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
  }

  /**
   * Builds a new factory on each call; the factory keeps the providers, not their values.
   */
  public static MyStashViewModelFactory create(
      javax.inject.Provider<GetMyStashDataUseCase> getMyStashDataUseCaseProvider,
      javax.inject.Provider<SubscriptionProvider> subscriptionProvider,
      javax.inject.Provider<OfflineLibraryManager> localPlayListsControllerProvider,
      javax.inject.Provider<CatalogRepository> coreControllerProvider,
      javax.inject.Provider<PerformanceMonitor> performanceMonitorProvider,
      javax.inject.Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    return new MyStashViewModelFactory(getMyStashDataUseCaseProvider, subscriptionProvider, localPlayListsControllerProvider, coreControllerProvider, performanceMonitorProvider, connectivityMonitorProvider);
  }

  /**
   * The argument order must match MyStashViewModel's constructor. All six parameter types differ,
   * so a swapped pair fails to compile instead of silently mixing values.
   */
  public static MyStashViewModel newInstance(GetMyStashDataUseCase getMyStashDataUseCase,
      SubscriptionProvider subscriptionProvider,
      OfflineLibraryManager localPlayListsController, CatalogRepository coreController,
      PerformanceMonitor performanceMonitor, ConnectivityMonitor connectivityMonitor) {
    return new MyStashViewModel(getMyStashDataUseCase, subscriptionProvider, localPlayListsController, coreController, performanceMonitor, connectivityMonitor);
  }

  @Override
  public MyStashViewModel get() {
    // Example: one get() call makes six provider calls from left to right and then one constructor
    // call. If the fourth provider throws, no view model is built and the first three values are
    // dropped.
    return newInstance(getMyStashDataUseCaseProvider.get(), subscriptionProvider.get(), localPlayListsControllerProvider.get(), coreControllerProvider.get(), performanceMonitorProvider.get(), connectivityMonitorProvider.get());
  }
}
