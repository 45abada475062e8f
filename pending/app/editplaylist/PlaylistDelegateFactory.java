package app.editplaylist;

import app.util.ConnectivityMonitor;

import jr.e_2;
import jr.r_2;
import jr.s_2;

import mt.c_2;

import net.bravatec.livephish.core.CatalogRepository;
import net.bravatec.livephish.core.OfflineLibraryManager;

@e_2
@r_2
@s_2
public final class PlaylistDelegateFactory {
  /**
   * The three providers are read again on each createDelegate call. Each PlaylistViewModelFactory
   * therefore gets their current values.
   */
  private final c_2<CatalogRepository> coreControllerProvider;

  private final c_2<OfflineLibraryManager> localPlayListsControllerProvider;

  private final c_2<ConnectivityMonitor> connectivityMonitorProvider;

  public PlaylistDelegateFactory(c_2<CatalogRepository> coreControllerProvider,
      c_2<OfflineLibraryManager> localPlayListsControllerProvider,
      c_2<ConnectivityMonitor> connectivityMonitorProvider) {
    this.coreControllerProvider = coreControllerProvider;
    this.localPlayListsControllerProvider = localPlayListsControllerProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
  }

  /**
   * The playlistId comes from the caller instead of a provider. That is why this class has no
   * no-argument get().
   */
  public PlaylistViewModelFactory createDelegate(String playlistId) {
    return newInstance(coreControllerProvider.get(), localPlayListsControllerProvider.get(), connectivityMonitorProvider.get(), playlistId);
  }

  public static PlaylistDelegateFactory create(c_2<CatalogRepository> coreControllerProvider,
      c_2<OfflineLibraryManager> localPlayListsControllerProvider,
      c_2<ConnectivityMonitor> connectivityMonitorProvider) {
    return new PlaylistDelegateFactory(coreControllerProvider, localPlayListsControllerProvider, connectivityMonitorProvider);
  }

  public static PlaylistViewModelFactory newInstance(CatalogRepository coreController,
      OfflineLibraryManager localPlayListsController, ConnectivityMonitor connectivityMonitor,
      String playlistId) {
    // Argument order is repository, offline library, connectivity monitor, playlist id.
    return new PlaylistViewModelFactory(coreController, localPlayListsController, connectivityMonitor, playlistId);
  }
}
