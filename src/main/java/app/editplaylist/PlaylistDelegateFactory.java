/*
 * Builds PlaylistViewModelFactory objects. The caller supplies the playlist id, and Dagger
 * providers supply the catalog repository, offline library manager and connectivity monitor.
 * createDelegate reads each provider at call time and passes the values, with the id, to the
 * static newInstance, which only runs the constructor. PlaylistViewModelFactoryImpl holds one of
 * these and forwards to it.
 */
package app.editplaylist;

import app.util.ConnectivityMonitor;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import net.bravatec.livephish.core.CatalogRepository;
import net.bravatec.livephish.core.OfflineLibraryManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PlaylistDelegateFactory {
  private final Provider<CatalogRepository> coreControllerProvider;

  private final Provider<OfflineLibraryManager> localPlayListsControllerProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  public PlaylistDelegateFactory(Provider<CatalogRepository> coreControllerProvider,
      Provider<OfflineLibraryManager> localPlayListsControllerProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    this.coreControllerProvider = coreControllerProvider;
    this.localPlayListsControllerProvider = localPlayListsControllerProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
  }

  /**
   * Each call yields a new PlaylistViewModelFactory. For example, calling with ids "a" and then
   * "b" gives two factories that share whatever the providers return but differ in id. The id is
   * passed on unchecked, so a null or empty id reaches the constructor as is.
   */
  public PlaylistViewModelFactory createDelegate(String playlistId) {
    return newInstance(coreControllerProvider.get(), localPlayListsControllerProvider.get(), connectivityMonitorProvider.get(), playlistId);
  }

  public static PlaylistDelegateFactory create(Provider<CatalogRepository> coreControllerProvider,
      Provider<OfflineLibraryManager> localPlayListsControllerProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    return new PlaylistDelegateFactory(coreControllerProvider, localPlayListsControllerProvider, connectivityMonitorProvider);
  }

  public static PlaylistViewModelFactory newInstance(CatalogRepository coreController,
      OfflineLibraryManager localPlayListsController, ConnectivityMonitor connectivityMonitor,
      String playlistId) {
    return new PlaylistViewModelFactory(coreController, localPlayListsController, connectivityMonitor, playlistId);
  }
}
