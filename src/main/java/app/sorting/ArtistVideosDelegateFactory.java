/*
 * Builds a BrowseVideosViewModelFactory from an artist id supplied by the caller, plus a use case
 * and a connectivity monitor taken from providers. The id arrives per call rather than through
 * injection, so createForArtist takes it as an argument while the other two dependencies are
 * fetched from their providers on each call.
 */
package app.sorting;

import app.util.ConnectivityMonitor;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ArtistVideosDelegateFactory {
  private final Provider<GetArtistVideosUseCase> getArtistVideosUseCaseProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  public ArtistVideosDelegateFactory(
      Provider<GetArtistVideosUseCase> getArtistVideosUseCaseProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    this.getArtistVideosUseCaseProvider = getArtistVideosUseCaseProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
  }

  public static ArtistVideosDelegateFactory create(
      Provider<GetArtistVideosUseCase> getArtistVideosUseCaseProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    return new ArtistVideosDelegateFactory(getArtistVideosUseCaseProvider, connectivityMonitorProvider);
  }

  /**
   * Argument order follows the BrowseVideosViewModelFactory constructor: artist id, use case,
   * monitor. artistId is passed through without a null check.
   */
  public static BrowseVideosViewModelFactory newInstance(String artistId,
      GetArtistVideosUseCase getArtistVideosUseCase, ConnectivityMonitor connectivityMonitor) {
    return new BrowseVideosViewModelFactory(artistId, getArtistVideosUseCase, connectivityMonitor);
  }

  /**
   * Each call reads both providers again, so two artists may receive different use case and
   * monitor instances unless the providers return shared ones.
   */
  public BrowseVideosViewModelFactory createForArtist(String artistId) {
    return newInstance(artistId, getArtistVideosUseCaseProvider.get(), connectivityMonitorProvider.get());
  }
}
