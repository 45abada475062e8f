/*
 * Creates QueueViewModel instances from four dependencies: a connectivity monitor, the track queue
 * store, the player control and the track state provider. get() resolves each provider and passes
 * the values to newInstance, which calls the view model's constructor. The factory holds no
 * instance, and its ScopeMetadata names no scope, so each get() yields a new view model.
 */
package app.queue.di;

import app.playback.core.PlayerControl;
import app.util.ConnectivityMonitor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import net.bravatec.livephish.core.TrackQueueStore;
import net.bravatec.livephish.ui.stash.queue.QueueViewModel;

import trackstate.TrackStateProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QueueViewModel_Factory implements Factory<QueueViewModel> {
  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<TrackQueueStore> queueControllerProvider;

  private final Provider<PlayerControl> playbackManagerProvider;

  private final Provider<TrackStateProvider> trackStateProvider;

  public QueueViewModel_Factory(Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<TrackQueueStore> queueControllerProvider,
      Provider<PlayerControl> playbackManagerProvider,
      Provider<TrackStateProvider> trackStateProvider) {
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.queueControllerProvider = queueControllerProvider;
    this.playbackManagerProvider = playbackManagerProvider;
    this.trackStateProvider = trackStateProvider;
  }

  @Override
  public QueueViewModel get() {
    // The argument order must match the constructor: connectivity monitor, queue store, player
    // control, track state provider.
    return newInstance(connectivityMonitorProvider.get(), queueControllerProvider.get(), playbackManagerProvider.get(), trackStateProvider.get());
  }

  public static QueueViewModel_Factory create(
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<TrackQueueStore> queueControllerProvider,
      Provider<PlayerControl> playbackManagerProvider,
      Provider<TrackStateProvider> trackStateProvider) {
    return new QueueViewModel_Factory(connectivityMonitorProvider, queueControllerProvider, playbackManagerProvider, trackStateProvider);
  }

  /**
   * Builds the view model from ready values without providers. No null check applies here, since a
   * constructor cannot return null.
   */
  public static QueueViewModel newInstance(ConnectivityMonitor connectivityMonitor,
      TrackQueueStore queueController, PlayerControl playbackManager, TrackStateProvider trackStateProvider) {
    return new QueueViewModel(connectivityMonitor, queueController, playbackManager, trackStateProvider);
  }
}
