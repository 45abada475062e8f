package app.sorting;

import app.util.ConnectivityMonitor;

import jr.r_2;
import jr.s_2;

import mt.c_2;

/**
 * Combines a runtime artistId with graph-provided dependencies to build a
 * BrowseVideosViewModelFactory.
 */
@jr.e_2
@r_2
@s_2
public final class ArtistVideosDelegateFactory {
  private final c_2<GetArtistVideosUseCase> getArtistVideosUseCaseProvider;

  private final c_2<ConnectivityMonitor> connectivityMonitorProvider;

  public ArtistVideosDelegateFactory(
      c_2<GetArtistVideosUseCase> getArtistVideosUseCaseProvider,
      c_2<ConnectivityMonitor> connectivityMonitorProvider) {
    this.getArtistVideosUseCaseProvider = getArtistVideosUseCaseProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
  }

  public static ArtistVideosDelegateFactory create(
      c_2<GetArtistVideosUseCase> getArtistVideosUseCaseProvider,
      c_2<ConnectivityMonitor> connectivityMonitorProvider) {
    return new ArtistVideosDelegateFactory(getArtistVideosUseCaseProvider, connectivityMonitorProvider);
  }

  public static BrowseVideosViewModelFactory newInstance(String artistId,
      GetArtistVideosUseCase getArtistVideosUseCase, ConnectivityMonitor connectivityMonitor) {
    return new BrowseVideosViewModelFactory(artistId, getArtistVideosUseCase, connectivityMonitor);
  }

  /**
   * Each call pulls fresh values from both providers, so two artists may get separate use case and
   * monitor instances, depending on their binding.
   */
  public BrowseVideosViewModelFactory createForArtist(String artistId) {
    return newInstance(artistId, getArtistVideosUseCaseProvider.get(), connectivityMonitorProvider.get());
  }
}
