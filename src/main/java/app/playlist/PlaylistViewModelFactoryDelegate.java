/*
 * Produces PlaylistDetailsViewModelFactory objects, combining six services taken from providers
 * with a playlist id and a shared flag given at call time. createViewModel pulls each service once
 * and hands everything to newInstance. This is the delegate behind
 * DelegatingPlaylistViewModelFactory, so each createViewModel call there ends here and yields a
 * new object.
 */
package app.playlist;

import app.playback7.PlaybackLauncher;

import app.playback.core.PlayerControl;

import trackstate.TrackStateProvider;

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
public final class PlaylistViewModelFactoryDelegate {
  /**
   * The six providers below are held unresolved; none is queried until createViewModel runs.
   */
  private final Provider<CatalogRepository> coreControllerProvider;

  private final Provider<OfflineLibraryManager> localPlayListsControllerProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<PlaybackLauncher> playContainerManagerProvider;

  private final Provider<PlayerControl> playbackManagerProvider;

  private final Provider<TrackStateProvider> trackStateProvider;

  /**
   * Parameter order matches create and fixes the order in which values reach newInstance.
   */
  public PlaylistViewModelFactoryDelegate(Provider<CatalogRepository> coreControllerProvider,
      Provider<OfflineLibraryManager> localPlayListsControllerProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<PlaybackLauncher> playContainerManagerProvider,
      Provider<PlayerControl> playbackManagerProvider,
      Provider<TrackStateProvider> trackStateProvider) {
    this.coreControllerProvider = coreControllerProvider;
    this.localPlayListsControllerProvider = localPlayListsControllerProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.playContainerManagerProvider = playContainerManagerProvider;
    this.playbackManagerProvider = playbackManagerProvider;
    this.trackStateProvider = trackStateProvider;
  }

  public static PlaylistViewModelFactoryDelegate create(
      Provider<CatalogRepository> coreControllerProvider,
      Provider<OfflineLibraryManager> localPlayListsControllerProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<PlaybackLauncher> playContainerManagerProvider,
      Provider<PlayerControl> playbackManagerProvider,
      Provider<TrackStateProvider> trackStateProvider) {
    return new PlaylistViewModelFactoryDelegate(coreControllerProvider, localPlayListsControllerProvider, connectivityMonitorProvider, playContainerManagerProvider, playbackManagerProvider, trackStateProvider);
  }

  /**
   * Despite the view-model parameters, this returns a PlaylistDetailsViewModelFactory built from
   * the same eight values, in the same order, that PlaylistDetailsViewModelProvider uses for the
   * view model.
   */
  public static PlaylistDetailsViewModelFactory newInstance(CatalogRepository coreController,
      OfflineLibraryManager localPlayListsController, ConnectivityMonitor connectivityMonitor,
      PlaybackLauncher playContainerManager, PlayerControl playbackManager,
      TrackStateProvider trackStateProvider, String playlistId, boolean isShared) {
    return new PlaylistDetailsViewModelFactory(coreController, localPlayListsController, connectivityMonitor, playContainerManager, playbackManager, trackStateProvider, playlistId, isShared);
  }

  /**
   * Services are fetched per call, while playlistId and isShared pass through untouched. Calling
   * with ("abc", true) and then ("abc", false) yields two separate factories that differ only in
   * the flag, plus any differences in what the providers returned.
   */
  public PlaylistDetailsViewModelFactory createViewModel(String playlistId, boolean isShared) {
    return newInstance(coreControllerProvider.get(), localPlayListsControllerProvider.get(), connectivityMonitorProvider.get(), playContainerManagerProvider.get(), playbackManagerProvider.get(), trackStateProvider.get(), playlistId, isShared);
  }
}
