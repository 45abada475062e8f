/*
 * Builds WebcastDetailsViewModel from three providers, including the webcast id, so the whole view
 * model can be obtained as a plain Factory with no caller arguments.
 */
package webcast;

import app.util.ConnectivityMonitor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import net.bravatec.livephish.core.CatalogRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WebcastStateFactory implements Factory<WebcastDetailsViewModel> {
  private final Provider<CatalogRepository> coreControllerProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<String> webcastIdProvider;

  public WebcastStateFactory(Provider<CatalogRepository> coreControllerProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<String> webcastIdProvider) {
    this.coreControllerProvider = coreControllerProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.webcastIdProvider = webcastIdProvider;
  }

  public static WebcastStateFactory create(Provider<CatalogRepository> coreControllerProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<String> webcastIdProvider) {
    return new WebcastStateFactory(coreControllerProvider, connectivityMonitorProvider, webcastIdProvider);
  }

  /**
   * Constructs the view model directly from ready values, for callers that already hold the
   * repository, the monitor and the id.
   */
  public static WebcastDetailsViewModel newInstance(CatalogRepository coreController,
      ConnectivityMonitor connectivityMonitor, String webcastId) {
    return new WebcastDetailsViewModel(coreController, connectivityMonitor, webcastId);
  }

  @Override
  public WebcastDetailsViewModel get() {
    // Every get resolves all three providers again and constructs a new view model; for example,
    // two calls give two separate instances even if the id provider returns the same string.
    return newInstance(coreControllerProvider.get(), connectivityMonitorProvider.get(), webcastIdProvider.get());
  }
}
