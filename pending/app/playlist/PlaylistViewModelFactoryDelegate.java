package app.playlist;

import app.playback7.PlaybackLauncher;

import app.playback.core.PlayerControl;

import trackstate.TrackStateProvider;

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
public final class PlaylistViewModelFactoryDelegate {
  private final c_2<CatalogRepository> coreControllerProvider;

  private final c_2<OfflineLibraryManager> localPlayListsControllerProvider;

  private final c_2<ConnectivityMonitor> connectivityMonitorProvider;

  private final c_2<PlaybackLauncher> playContainerManagerProvider;

  private final c_2<PlayerControl> playbackManagerProvider;

  private final c_2<TrackStateProvider> trackStateProvider;

  public PlaylistViewModelFactoryDelegate(c_2<CatalogRepository> coreControllerProvider,
      c_2<OfflineLibraryManager> localPlayListsControllerProvider,
      c_2<ConnectivityMonitor> connectivityMonitorProvider,
      c_2<PlaybackLauncher> playContainerManagerProvider,
      c_2<PlayerControl> playbackManagerProvider,
      c_2<TrackStateProvider> trackStateProvider) {
    this.coreControllerProvider = coreControllerProvider;
    this.localPlayListsControllerProvider = localPlayListsControllerProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.playContainerManagerProvider = playContainerManagerProvider;
    this.playbackManagerProvider = playbackManagerProvider;
    this.trackStateProvider = trackStateProvider;
  }

  public static PlaylistViewModelFactoryDelegate create(
      c_2<CatalogRepository> coreControllerProvider,
      c_2<OfflineLibraryManager> localPlayListsControllerProvider,
      c_2<ConnectivityMonitor> connectivityMonitorProvider,
      c_2<PlaybackLauncher> playContainerManagerProvider,
      c_2<PlayerControl> playbackManagerProvider,
      c_2<TrackStateProvider> trackStateProvider) {
    return new PlaylistViewModelFactoryDelegate(coreControllerProvider, localPlayListsControllerProvider, connectivityMonitorProvider, playContainerManagerProvider, playbackManagerProvider, trackStateProvider);
  }

  /**
   * Argument order must match the PlaylistDetailsViewModelFactory constructor: the six services
   * first, then playlist id, then the shared flag.
   */
  public static PlaylistDetailsViewModelFactory newInstance(CatalogRepository coreController,
      OfflineLibraryManager localPlayListsController, ConnectivityMonitor connectivityMonitor,
      PlaybackLauncher playContainerManager, PlayerControl playbackManager,
      TrackStateProvider trackStateProvider, String playlistId, boolean isShared) {
    return new PlaylistDetailsViewModelFactory(coreController, localPlayListsController, connectivityMonitor, playContainerManager, playbackManager, trackStateProvider, playlistId, isShared);
  }

  public PlaylistDetailsViewModelFactory createViewModel(String playlistId, boolean isShared) {
    // playlistId is forwarded unchecked, so a null id reaches the factory as is.
    return newInstance(coreControllerProvider.get(), localPlayListsControllerProvider.get(), connectivityMonitorProvider.get(), playContainerManagerProvider.get(), playbackManagerProvider.get(), trackStateProvider.get(), playlistId, isShared);
  }
}
