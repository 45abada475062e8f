/*
 * Builds BarcodeScannerViewModel instances for dependency injection. The constructor stores ten
 * providers, one per view model dependency, and get() resolves every provider and passes the
 * results to newInstance. newInstance then calls the view model constructor with them in the same
 * order. create() is the static way to obtain a factory from the same ten providers. newInstance
 * can also be called directly with ready-made dependencies, which skips the providers entirely.
 */
package app.barcodescanner;

import app.account.AccessibleContainersCache;
import app.analytics.AnalyticsFacade;
import app.api.client.ShowRedemptionRepository;
import app.core.AnalyticsTracker;
import app.preferences.UserPreferences;
import app.util.ConnectivityMonitor;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import net.bravatec.livephish.core.CatalogRepository;

import permissions.PermissionManager;

import subscription.manager.SubscriptionManager2;

@ScopeMetadata
@QualifierMetadata
@dagger.internal.DaggerGenerated
public final class BarcodeScannerViewModel_Factory implements dagger.internal.Factory<BarcodeScannerViewModel> {
  /**
   * Each field holds a provider rather than a value, so dependencies are looked up when get()
   * runs, not when the factory is built.
   */
  private final Provider<CatalogRepository> coreControllerProvider;

  private final Provider<ShowRedemptionRepository> showRedemptionRepositoryProvider;

  private final Provider<BarcodeScannerNavigator> barcodeScannerNavigatorProvider;

  private final Provider<AnalyticsFacade> analyticsServiceProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<SubscriptionManager2> subscriptionManagerProvider;

  private final Provider<UserPreferences> userStorageProvider;

  /**
   * valdaRelProvider supplies the AccessibleContainersCache that becomes the ninth constructor
   * argument of the view model.
   */
  private final Provider<AccessibleContainersCache> valdaRelProvider;

  private final Provider<AnalyticsTracker> analyticsHelperProvider;

  public BarcodeScannerViewModel_Factory(
      Provider<CatalogRepository> coreControllerProvider,
      Provider<ShowRedemptionRepository> showRedemptionRepositoryProvider,
      Provider<BarcodeScannerNavigator> barcodeScannerNavigatorProvider,
      Provider<AnalyticsFacade> analyticsServiceProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<SubscriptionManager2> subscriptionManagerProvider,
      Provider<UserPreferences> userStorageProvider,
      Provider<AccessibleContainersCache> valdaRelProvider,
      Provider<AnalyticsTracker> analyticsHelperProvider) {
    // The constructor only stores the providers; none of them is called here.
    this.coreControllerProvider = coreControllerProvider;
    this.showRedemptionRepositoryProvider = showRedemptionRepositoryProvider;
    this.barcodeScannerNavigatorProvider = barcodeScannerNavigatorProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.userStorageProvider = userStorageProvider;
    this.valdaRelProvider = valdaRelProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public BarcodeScannerViewModel get() {
    // Each call resolves all ten providers, left to right as Java evaluates arguments, and builds
    // a new view model. If any provider throws, no view model is created and the providers after
    // it are not asked.
    return newInstance(coreControllerProvider.get(), showRedemptionRepositoryProvider.get(), barcodeScannerNavigatorProvider.get(), analyticsServiceProvider.get(), permissionManagerProvider.get(), connectivityMonitorProvider.get(), subscriptionManagerProvider.get(), userStorageProvider.get(), valdaRelProvider.get(), analyticsHelperProvider.get());
  }

  public static BarcodeScannerViewModel_Factory create(
      Provider<CatalogRepository> coreControllerProvider,
      Provider<ShowRedemptionRepository> showRedemptionRepositoryProvider,
      Provider<BarcodeScannerNavigator> barcodeScannerNavigatorProvider,
      Provider<AnalyticsFacade> analyticsServiceProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<SubscriptionManager2> subscriptionManagerProvider,
      Provider<UserPreferences> userStorageProvider,
      Provider<AccessibleContainersCache> valdaRelProvider,
      Provider<AnalyticsTracker> analyticsHelperProvider) {
    // Only wraps the providers; nothing is resolved until get() is called, so a provider that
    // cannot yet supply its value causes no failure at this point.
    return new BarcodeScannerViewModel_Factory(coreControllerProvider, showRedemptionRepositoryProvider, barcodeScannerNavigatorProvider, analyticsServiceProvider, permissionManagerProvider, connectivityMonitorProvider, subscriptionManagerProvider, userStorageProvider, valdaRelProvider, analyticsHelperProvider);
  }

  public static BarcodeScannerViewModel newInstance(CatalogRepository coreController,
      ShowRedemptionRepository showRedemptionRepository,
      BarcodeScannerNavigator barcodeScannerNavigator, AnalyticsFacade analyticsService,
      PermissionManager permissionManager, ConnectivityMonitor connectivityMonitor,
      SubscriptionManager2 subscriptionManager, UserPreferences userStorage,
      AccessibleContainersCache valdaRel, AnalyticsTracker analyticsHelper) {
    // No checks run here; the arguments reach the BarcodeScannerViewModel constructor unchanged
    // and in the order received.
    return new BarcodeScannerViewModel(coreController, showRedemptionRepository, barcodeScannerNavigator, analyticsService, permissionManager, connectivityMonitor, subscriptionManager, userStorage, valdaRel, analyticsHelper);
  }
}
