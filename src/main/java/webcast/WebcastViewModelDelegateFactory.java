/*
 * Creates WebcastDetailsViewModel with a webcast id supplied by the caller, while the repository
 * and connectivity monitor come from providers. WebcastViewModelFactoryImpl forwards its create
 * calls here.
 */
package webcast;

import app.util.ConnectivityMonitor;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import net.bravatec.livephish.core.CatalogRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WebcastViewModelDelegateFactory {
  private final Provider<CatalogRepository> coreControllerProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  public WebcastViewModelDelegateFactory(Provider<CatalogRepository> coreControllerProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    this.coreControllerProvider = coreControllerProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
  }

  public static WebcastViewModelDelegateFactory create(
      Provider<CatalogRepository> coreControllerProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    return new WebcastViewModelDelegateFactory(coreControllerProvider, connectivityMonitorProvider);
  }

  /**
   * Same construction as newInstance in WebcastStateFactory, taking all three values ready-made.
   */
  public static WebcastDetailsViewModel newInstance(CatalogRepository coreController,
      ConnectivityMonitor connectivityMonitor, String webcastId) {
    return new WebcastDetailsViewModel(coreController, connectivityMonitor, webcastId);
  }

  /**
   * Only the id is a parameter; the other two dependencies are fetched from their providers on
   * each call, so every call returns a new view model.
   */
  public WebcastDetailsViewModel newViewModel(String webcastId) {
    return newInstance(coreControllerProvider.get(), connectivityMonitorProvider.get(), webcastId);
  }
}
