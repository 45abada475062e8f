/*
 * Builds a PlaylistDetailsViewModel from eight providers: six shared services plus the playlist id
 * and the shared flag. Every get asks each provider once and passes the results, in constructor
 * order, to newInstance. The static newInstance also lets a caller that already holds the eight
 * values build the view model directly. It differs from PlaylistViewModelFactoryDelegate, where
 * the id and the flag arrive as call arguments rather than providers.
 */
package app.playlist;

import app.playback7.PlaybackLauncher;

import app.playback.core.PlayerControl;

import trackstate.TrackStateProvider;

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
public final class PlaylistDetailsViewModelProvider implements Factory<PlaylistDetailsViewModel> {
  /**
   * Holds a CatalogRepository provider, although the field and parameter are named coreController.
   */
  private final Provider<CatalogRepository> coreControllerProvider;

  private final Provider<OfflineLibraryManager> localPlayListsControllerProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<PlaybackLauncher> playContainerManagerProvider;

  private final Provider<PlayerControl> playbackManagerProvider;

  private final Provider<TrackStateProvider> trackStateProvider;

  /**
   * The id comes from a provider, so its value is read anew on each get rather than fixed at
   * construction.
   */
  private final Provider<String> playlistIdProvider;

  /**
   * Boxed Boolean provider; get unboxes it, so a null value here throws NullPointerException.
   */
  private final Provider<Boolean> isSharedProvider;

  public PlaylistDetailsViewModelProvider(Provider<CatalogRepository> coreControllerProvider,
      Provider<OfflineLibraryManager> localPlayListsControllerProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<PlaybackLauncher> playContainerManagerProvider,
      Provider<PlayerControl> playbackManagerProvider,
      Provider<TrackStateProvider> trackStateProvider, Provider<String> playlistIdProvider,
      Provider<Boolean> isSharedProvider) {
    this.coreControllerProvider = coreControllerProvider;
    this.localPlayListsControllerProvider = localPlayListsControllerProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.playContainerManagerProvider = playContainerManagerProvider;
    this.playbackManagerProvider = playbackManagerProvider;
    this.trackStateProvider = trackStateProvider;
    this.playlistIdProvider = playlistIdProvider;
    this.isSharedProvider = isSharedProvider;
  }

  /**
   * Takes the same eight providers in the same order as the constructor and only forwards them.
   */
  public static PlaylistDetailsViewModelProvider create(
      Provider<CatalogRepository> coreControllerProvider,
      Provider<OfflineLibraryManager> localPlayListsControllerProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<PlaybackLauncher> playContainerManagerProvider,
      Provider<PlayerControl> playbackManagerProvider,
      Provider<TrackStateProvider> trackStateProvider, Provider<String> playlistIdProvider,
      Provider<Boolean> isSharedProvider) {
    return new PlaylistDetailsViewModelProvider(coreControllerProvider, localPlayListsControllerProvider, connectivityMonitorProvider, playContainerManagerProvider, playbackManagerProvider, trackStateProvider, playlistIdProvider, isSharedProvider);
  }

  /**
   * Argument order mirrors the view model's constructor exactly, since all eight values are passed
   * straight through.
   */
  public static PlaylistDetailsViewModel newInstance(CatalogRepository coreController,
      OfflineLibraryManager localPlayListsController, ConnectivityMonitor connectivityMonitor,
      PlaybackLauncher playContainerManager, PlayerControl playbackManager,
      TrackStateProvider trackStateProvider, String playlistId, boolean isShared) {
    return new PlaylistDetailsViewModel(coreController, localPlayListsController, connectivityMonitor, playContainerManager, playbackManager, trackStateProvider, playlistId, isShared);
  }

  @Override
  public PlaylistDetailsViewModel get() {
    // Each of the eight providers is queried once per call. Two calls therefore yield two view
    // models, each with whatever the providers returned at that time.
    return newInstance(coreControllerProvider.get(), localPlayListsControllerProvider.get(), connectivityMonitorProvider.get(), playContainerManagerProvider.get(), playbackManagerProvider.get(), trackStateProvider.get(), playlistIdProvider.get(), isSharedProvider.get().booleanValue());
  }
}
