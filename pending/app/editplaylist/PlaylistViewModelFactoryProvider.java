package app.editplaylist;

import app.util.ConnectivityMonitor;

import jr.e_2;
import jr.h_2;
import jr.r_2;
import jr.s_2;

import mt.c_2;

import net.bravatec.livephish.core.CatalogRepository;
import net.bravatec.livephish.core.OfflineLibraryManager;

@e_2
@r_2
@s_2
public final class PlaylistViewModelFactoryProvider implements h_2<EditPlaylistViewModel> {
  private final c_2<CatalogRepository> coreControllerProvider;

  private final c_2<OfflineLibraryManager> localPlayListsControllerProvider;

  private final c_2<ConnectivityMonitor> connectivityMonitorProvider;

  /**
   * Unlike PlaylistDelegateFactory, here the playlist id comes from a provider, read on every
   * get() call.
   */
  private final c_2<String> playlistIdProvider;

  public PlaylistViewModelFactoryProvider(c_2<CatalogRepository> coreControllerProvider,
      c_2<OfflineLibraryManager> localPlayListsControllerProvider,
      c_2<ConnectivityMonitor> connectivityMonitorProvider,
      c_2<String> playlistIdProvider) {
    this.coreControllerProvider = coreControllerProvider;
    this.localPlayListsControllerProvider = localPlayListsControllerProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.playlistIdProvider = playlistIdProvider;
  }

  @Override
  public EditPlaylistViewModel get() {
    // Each get() call builds a new EditPlaylistViewModel from the current values of all four
    // providers.
    return newInstance(coreControllerProvider.get(), localPlayListsControllerProvider.get(), connectivityMonitorProvider.get(), playlistIdProvider.get());
  }

  public static PlaylistViewModelFactoryProvider create(
      c_2<CatalogRepository> coreControllerProvider,
      c_2<OfflineLibraryManager> localPlayListsControllerProvider,
      c_2<ConnectivityMonitor> connectivityMonitorProvider,
      c_2<String> playlistIdProvider) {
    return new PlaylistViewModelFactoryProvider(coreControllerProvider, localPlayListsControllerProvider, connectivityMonitorProvider, playlistIdProvider);
  }

  /**
   * The four values are passed in the same order as the EditPlaylistViewModel constructor.
   */
  public static EditPlaylistViewModel newInstance(CatalogRepository coreController,
      OfflineLibraryManager localPlayListsController, ConnectivityMonitor connectivityMonitor,
      String playlistId) {
    return new EditPlaylistViewModel(coreController, localPlayListsController, connectivityMonitor, playlistId);
  }
}
