/*
 * Builds a CategoryLoader from a CatalogRepository, an OfflineLibraryManager and a
 * ConnectivityMonitor, through CategoryLoaderModule's provideQueueCategoryLoader. get() reads the
 * three providers and passes their values straight to the static provideInstance, which callers
 * already holding the objects can use directly. Unlike the Context-based loaders, none of its
 * inputs carries a qualifier.
 */
package app.di4;

import app.automotive.CategoryLoader;
import app.util.ConnectivityMonitor;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import net.bravatec.livephish.core.CatalogRepository;
import net.bravatec.livephish.core.OfflineLibraryManager;

@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConnectivityServiceFactory implements Factory<CategoryLoader> {
  private final Provider<CatalogRepository> coreControllerProvider;

  // The type OfflineLibraryManager decides what is injected here; the field and parameter names
  // play no part in the binding.
  private final Provider<OfflineLibraryManager> localPlayListsControllerProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  public ConnectivityServiceFactory(Provider<CatalogRepository> coreControllerProvider,
      Provider<OfflineLibraryManager> localPlayListsControllerProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    this.coreControllerProvider = coreControllerProvider;
    this.localPlayListsControllerProvider = localPlayListsControllerProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
  }

  @Override
  public CategoryLoader get() {
    // The catalog is fetched first, then the offline library, then the connectivity monitor. An
    // exception from any of them stops the rest, and no loader is built.
    return provideInstance(coreControllerProvider.get(), localPlayListsControllerProvider.get(), connectivityMonitorProvider.get());
  }

  public static ConnectivityServiceFactory create(Provider<CatalogRepository> coreControllerProvider,
      Provider<OfflineLibraryManager> localPlayListsControllerProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    return new ConnectivityServiceFactory(coreControllerProvider, localPlayListsControllerProvider, connectivityMonitorProvider);
  }

  public static CategoryLoader provideInstance(CatalogRepository coreController, OfflineLibraryManager localPlayListsController,
      ConnectivityMonitor connectivityMonitor) {
    return Preconditions.checkNotNullFromProvides(CategoryLoaderModule.INSTANCE.provideQueueCategoryLoader(coreController, localPlayListsController, connectivityMonitor));
  }
}
