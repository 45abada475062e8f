/*
 * Builds EditPlaylistViewModel objects as a Dagger Factory, taking all four constructor arguments,
 * including the playlist id, from providers. get() reads the four providers in constructor order
 * and passes the values to the static newInstance, which runs the constructor. create and
 * newInstance let callers use the class without an instance, or skip the providers entirely.
 */
package app.editplaylist;

import app.util.ConnectivityMonitor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import net.bravatec.livephish.core.CatalogRepository;
import net.bravatec.livephish.core.OfflineLibraryManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PlaylistViewModelFactoryProvider implements Factory<EditPlaylistViewModel> {
  private final Provider<CatalogRepository> coreControllerProvider;

  private final Provider<OfflineLibraryManager> localPlayListsControllerProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  /**
   * Unlike PlaylistDelegateFactory, this class takes the playlist id from a provider. The id
   * therefore comes from whatever binding backs this provider, not from a caller argument at
   * creation time.
   */
  private final Provider<String> playlistIdProvider;

  public PlaylistViewModelFactoryProvider(Provider<CatalogRepository> coreControllerProvider,
      Provider<OfflineLibraryManager> localPlayListsControllerProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<String> playlistIdProvider) {
    this.coreControllerProvider = coreControllerProvider;
    this.localPlayListsControllerProvider = localPlayListsControllerProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.playlistIdProvider = playlistIdProvider;
  }

  @Override
  public EditPlaylistViewModel get() {
    return newInstance(coreControllerProvider.get(), localPlayListsControllerProvider.get(), connectivityMonitorProvider.get(), playlistIdProvider.get());
  }

  public static PlaylistViewModelFactoryProvider create(
      Provider<CatalogRepository> coreControllerProvider,
      Provider<OfflineLibraryManager> localPlayListsControllerProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<String> playlistIdProvider) {
    return new PlaylistViewModelFactoryProvider(coreControllerProvider, localPlayListsControllerProvider, connectivityMonitorProvider, playlistIdProvider);
  }

  public static EditPlaylistViewModel newInstance(CatalogRepository coreController,
      OfflineLibraryManager localPlayListsController, ConnectivityMonitor connectivityMonitor,
      String playlistId) {
    return new EditPlaylistViewModel(coreController, localPlayListsController, connectivityMonitor, playlistId);
  }
}
