/*
 * Builds TrackListViewModel instances for dependency injection. Six providers are stored at
 * construction, and get() resolves them all and hands the values to newInstance. newInstance calls
 * the view model constructor with them in the same order. create() builds the factory from the
 * same providers, and newInstance lets callers supply ready dependencies directly.
 */
package app.tracklist2;

import app.playback.core.PlayerControl;
import app.util.ConnectivityMonitor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import net.bravatec.livephish.core.OfflineLibraryManager;
import net.bravatec.livephish.core.TrackQueueStore;
import net.bravatec.livephish.ui.player.list.TrackListViewModel;

import playback.wrapper.ActiveContainerProvider;

import trackstate.TrackStateProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrackListViewModel_Factory implements Factory<TrackListViewModel> {
  /**
   * Providers are kept instead of values, so nothing is resolved until get() runs.
   */
  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<PlayerControl> playbackManagerProvider;

  private final Provider<ActiveContainerProvider> activeContainerProvider;

  private final Provider<TrackStateProvider> trackStateProvider;

  /**
   * Supplies the OfflineLibraryManager passed as the fifth constructor argument.
   */
  private final Provider<OfflineLibraryManager> localPlayListsControllerProvider;

  private final Provider<TrackQueueStore> queueControllerProvider;

  public TrackListViewModel_Factory(Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<PlayerControl> playbackManagerProvider,
      Provider<ActiveContainerProvider> activeContainerProvider,
      Provider<TrackStateProvider> trackStateProvider,
      Provider<OfflineLibraryManager> localPlayListsControllerProvider,
      Provider<TrackQueueStore> queueControllerProvider) {
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.playbackManagerProvider = playbackManagerProvider;
    this.activeContainerProvider = activeContainerProvider;
    this.trackStateProvider = trackStateProvider;
    this.localPlayListsControllerProvider = localPlayListsControllerProvider;
    this.queueControllerProvider = queueControllerProvider;
  }

  @Override
  public TrackListViewModel get() {
    // Every call resolves all six providers in argument order and builds a new view model. An
    // exception from any provider stops construction, and the providers after it are not called.
    return newInstance(connectivityMonitorProvider.get(), playbackManagerProvider.get(), activeContainerProvider.get(), trackStateProvider.get(), localPlayListsControllerProvider.get(), queueControllerProvider.get());
  }

  public static TrackListViewModel_Factory create(
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<PlayerControl> playbackManagerProvider,
      Provider<ActiveContainerProvider> activeContainerProvider,
      Provider<TrackStateProvider> trackStateProvider,
      Provider<OfflineLibraryManager> localPlayListsControllerProvider,
      Provider<TrackQueueStore> queueControllerProvider) {
    // Does not call any provider; it only wraps them, so it can be created before any dependency
    // is resolved.
    return new TrackListViewModel_Factory(connectivityMonitorProvider, playbackManagerProvider, activeContainerProvider, trackStateProvider, localPlayListsControllerProvider, queueControllerProvider);
  }

  public static TrackListViewModel newInstance(ConnectivityMonitor connectivityMonitor,
      PlayerControl playbackManager, ActiveContainerProvider activeContainerProvider,
      TrackStateProvider trackStateProvider, OfflineLibraryManager localPlayListsController,
      TrackQueueStore queueController) {
    // No checks or transformation happen here; the six arguments go to the constructor unchanged
    // and in the order received.
    return new TrackListViewModel(connectivityMonitor, playbackManager, activeContainerProvider, trackStateProvider, localPlayListsController, queueController);
  }
}
