package app.playlist;

import app.playback7.PlaybackLauncher;

import app.playback.core.PlayerControl;

import trackstate.TrackStateProvider;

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
public final class PlaylistDetailsViewModelProvider implements h_2<PlaylistDetailsViewModel> {
  private final c_2<CatalogRepository> coreControllerProvider;

  private final c_2<OfflineLibraryManager> localPlayListsControllerProvider;

  private final c_2<ConnectivityMonitor> connectivityMonitorProvider;

  private final c_2<PlaybackLauncher> playContainerManagerProvider;

  private final c_2<PlayerControl> playbackManagerProvider;

  private final c_2<TrackStateProvider> trackStateProvider;

  private final c_2<String> playlistIdProvider;

  private final c_2<Boolean> isSharedProvider;

  public PlaylistDetailsViewModelProvider(c_2<CatalogRepository> coreControllerProvider,
      c_2<OfflineLibraryManager> localPlayListsControllerProvider,
      c_2<ConnectivityMonitor> connectivityMonitorProvider,
      c_2<PlaybackLauncher> playContainerManagerProvider,
      c_2<PlayerControl> playbackManagerProvider,
      c_2<TrackStateProvider> trackStateProvider, c_2<String> playlistIdProvider,
      c_2<Boolean> isSharedProvider) {
    this.coreControllerProvider = coreControllerProvider;
    this.localPlayListsControllerProvider = localPlayListsControllerProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.playContainerManagerProvider = playContainerManagerProvider;
    this.playbackManagerProvider = playbackManagerProvider;
    this.trackStateProvider = trackStateProvider;
    this.playlistIdProvider = playlistIdProvider;
    this.isSharedProvider = isSharedProvider;
  }

  public static PlaylistDetailsViewModelProvider create(
      c_2<CatalogRepository> coreControllerProvider,
      c_2<OfflineLibraryManager> localPlayListsControllerProvider,
      c_2<ConnectivityMonitor> connectivityMonitorProvider,
      c_2<PlaybackLauncher> playContainerManagerProvider,
      c_2<PlayerControl> playbackManagerProvider,
      c_2<TrackStateProvider> trackStateProvider, c_2<String> playlistIdProvider,
      c_2<Boolean> isSharedProvider) {
    return new PlaylistDetailsViewModelProvider(coreControllerProvider, localPlayListsControllerProvider, connectivityMonitorProvider, playContainerManagerProvider, playbackManagerProvider, trackStateProvider, playlistIdProvider, isSharedProvider);
  }

  /**
   * Parameter order mirrors the PlaylistDetailsViewModel constructor: six services, then
   * playlistId, then isShared.
   */
  public static PlaylistDetailsViewModel newInstance(CatalogRepository coreController,
      OfflineLibraryManager localPlayListsController, ConnectivityMonitor connectivityMonitor,
      PlaybackLauncher playContainerManager, PlayerControl playbackManager,
      TrackStateProvider trackStateProvider, String playlistId, boolean isShared) {
    return new PlaylistDetailsViewModel(coreController, localPlayListsController, connectivityMonitor, playContainerManager, playbackManager, trackStateProvider, playlistId, isShared);
  }

  @Override
  public PlaylistDetailsViewModel get() {
    // booleanValue() unboxes the shared flag, so a null from its provider throws
    // NullPointerException here. Every provider, including the id, is read anew on each call.
    return newInstance(coreControllerProvider.get(), localPlayListsControllerProvider.get(), connectivityMonitorProvider.get(), playContainerManagerProvider.get(), playbackManagerProvider.get(), trackStateProvider.get(), playlistIdProvider.get(), isSharedProvider.get().booleanValue());
  }
}
