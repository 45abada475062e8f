package app.tracklist2;

import app.playback.core.PlayerControl;
import app.util.ConnectivityMonitor;

import jr.e_2;
import jr.h_2;
import jr.r_2;
import jr.s_2;

import mt.c_2;

import net.bravatec.livephish.core.OfflineLibraryManager;
import net.bravatec.livephish.core.TrackQueueStore;
import net.bravatec.livephish.ui.player.list.TrackListViewModel;

import playback.wrapper.ActiveContainerProvider;

import trackstate.TrackStateProvider;

@s_2
@r_2
@e_2
public final class TrackListViewModel_Factory implements h_2<TrackListViewModel> {
  private final c_2<ConnectivityMonitor> connectivityMonitorProvider;

  private final c_2<PlayerControl> playbackManagerProvider;

  /**
   * Holds a provider of ActiveContainerProvider, and get() returns that object itself. The same
   * applies to trackStateProvider below.
   */
  private final c_2<ActiveContainerProvider> activeContainerProvider;

  private final c_2<TrackStateProvider> trackStateProvider;

  private final c_2<OfflineLibraryManager> localPlayListsControllerProvider;

  private final c_2<TrackQueueStore> queueControllerProvider;

  public TrackListViewModel_Factory(c_2<ConnectivityMonitor> connectivityMonitorProvider,
      c_2<PlayerControl> playbackManagerProvider,
      c_2<ActiveContainerProvider> activeContainerProvider,
      c_2<TrackStateProvider> trackStateProvider,
      c_2<OfflineLibraryManager> localPlayListsControllerProvider,
      c_2<TrackQueueStore> queueControllerProvider) {
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.playbackManagerProvider = playbackManagerProvider;
    this.activeContainerProvider = activeContainerProvider;
    this.trackStateProvider = trackStateProvider;
    this.localPlayListsControllerProvider = localPlayListsControllerProvider;
    this.queueControllerProvider = queueControllerProvider;
  }

  @Override
  public TrackListViewModel get() {
    // Every call builds a new view model and queries each provider again. Arguments are passed in
    // newInstance's parameter order.
    return newInstance(connectivityMonitorProvider.get(), playbackManagerProvider.get(), activeContainerProvider.get(), trackStateProvider.get(), localPlayListsControllerProvider.get(), queueControllerProvider.get());
  }

  public static TrackListViewModel_Factory create(
      c_2<ConnectivityMonitor> connectivityMonitorProvider,
      c_2<PlayerControl> playbackManagerProvider,
      c_2<ActiveContainerProvider> activeContainerProvider,
      c_2<TrackStateProvider> trackStateProvider,
      c_2<OfflineLibraryManager> localPlayListsControllerProvider,
      c_2<TrackQueueStore> queueControllerProvider) {
    return new TrackListViewModel_Factory(connectivityMonitorProvider, playbackManagerProvider, activeContainerProvider, trackStateProvider, localPlayListsControllerProvider, queueControllerProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved. A change to the view model
   * constructor must be repeated here, in get(), in create() and in this factory's constructor and
   * fields.
   */
  public static TrackListViewModel newInstance(ConnectivityMonitor connectivityMonitor,
      PlayerControl playbackManager, ActiveContainerProvider activeContainerProvider,
      TrackStateProvider trackStateProvider, OfflineLibraryManager localPlayListsController,
      TrackQueueStore queueController) {
    return new TrackListViewModel(connectivityMonitor, playbackManager, activeContainerProvider, trackStateProvider, localPlayListsController, queueController);
  }
}
