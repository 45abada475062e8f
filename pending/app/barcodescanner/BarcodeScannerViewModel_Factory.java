package app.barcodescanner;

import app.account.AccessibleContainersCache;
import app.analytics.AnalyticsFacade;
import app.api.client.ShowRedemptionRepository;
import app.core.AnalyticsTracker;
import app.preferences.UserPreferences;
import app.util.ConnectivityMonitor;

import jr.r_2;
import jr.s_2;

import mt.c_2;

import net.bravatec.livephish.core.CatalogRepository;

import permissions.PermissionManager;

import subscriptions.SubscriptionManager2;

@s_2
@r_2
@jr.e_2
public final class BarcodeScannerViewModel_Factory implements jr.h_2<BarcodeScannerViewModel> {
  private final c_2<CatalogRepository> coreControllerProvider;

  private final c_2<ShowRedemptionRepository> showRedemptionRepositoryProvider;

  private final c_2<BarcodeScannerNavigator> barcodeScannerNavigatorProvider;

  private final c_2<AnalyticsFacade> analyticsServiceProvider;

  private final c_2<PermissionManager> permissionManagerProvider;

  private final c_2<ConnectivityMonitor> connectivityMonitorProvider;

  private final c_2<SubscriptionManager2> subscriptionManagerProvider;

  private final c_2<UserPreferences> userStorageProvider;

  private final c_2<AccessibleContainersCache> valdaRelProvider;

  private final c_2<AnalyticsTracker> analyticsHelperProvider;

  public BarcodeScannerViewModel_Factory(
      c_2<CatalogRepository> coreControllerProvider,
      c_2<ShowRedemptionRepository> showRedemptionRepositoryProvider,
      c_2<BarcodeScannerNavigator> barcodeScannerNavigatorProvider,
      c_2<AnalyticsFacade> analyticsServiceProvider,
      c_2<PermissionManager> permissionManagerProvider,
      c_2<ConnectivityMonitor> connectivityMonitorProvider,
      c_2<SubscriptionManager2> subscriptionManagerProvider,
      c_2<UserPreferences> userStorageProvider,
      c_2<AccessibleContainersCache> valdaRelProvider,
      c_2<AnalyticsTracker> analyticsHelperProvider) {
    // Providers are stored rather than resolved, so no dependency is looked up until get() builds
    // a view model.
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
    // Every call builds a new view model and queries each provider again. Arguments are passed in
    // newInstance's parameter order, which is the view model constructor's order.
    return newInstance(coreControllerProvider.get(), showRedemptionRepositoryProvider.get(), barcodeScannerNavigatorProvider.get(), analyticsServiceProvider.get(), permissionManagerProvider.get(), connectivityMonitorProvider.get(), subscriptionManagerProvider.get(), userStorageProvider.get(), valdaRelProvider.get(), analyticsHelperProvider.get());
  }

  /**
   * Static entry point that does the same as calling the constructor directly.
   */
  public static BarcodeScannerViewModel_Factory create(
      c_2<CatalogRepository> coreControllerProvider,
      c_2<ShowRedemptionRepository> showRedemptionRepositoryProvider,
      c_2<BarcodeScannerNavigator> barcodeScannerNavigatorProvider,
      c_2<AnalyticsFacade> analyticsServiceProvider,
      c_2<PermissionManager> permissionManagerProvider,
      c_2<ConnectivityMonitor> connectivityMonitorProvider,
      c_2<SubscriptionManager2> subscriptionManagerProvider,
      c_2<UserPreferences> userStorageProvider,
      c_2<AccessibleContainersCache> valdaRelProvider,
      c_2<AnalyticsTracker> analyticsHelperProvider) {
    return new BarcodeScannerViewModel_Factory(coreControllerProvider, showRedemptionRepositoryProvider, barcodeScannerNavigatorProvider, analyticsServiceProvider, permissionManagerProvider, connectivityMonitorProvider, subscriptionManagerProvider, userStorageProvider, valdaRelProvider, analyticsHelperProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, with no providers involved.
   * A change to the view model constructor must be repeated here, in get(), in create() and in
   * this factory's constructor and fields. All ten parameter types differ, so an ordering mistake
   * fails to compile instead of passing the wrong dependency.
   */
  public static BarcodeScannerViewModel newInstance(CatalogRepository coreController,
      ShowRedemptionRepository showRedemptionRepository,
      BarcodeScannerNavigator barcodeScannerNavigator, AnalyticsFacade analyticsService,
      PermissionManager permissionManager, ConnectivityMonitor connectivityMonitor,
      SubscriptionManager2 subscriptionManager, UserPreferences userStorage,
      AccessibleContainersCache valdaRel, AnalyticsTracker analyticsHelper) {
    return new BarcodeScannerViewModel(coreController, showRedemptionRepository, barcodeScannerNavigator, analyticsService, permissionManager, connectivityMonitor, subscriptionManager, userStorage, valdaRel, analyticsHelper);
  }
}
