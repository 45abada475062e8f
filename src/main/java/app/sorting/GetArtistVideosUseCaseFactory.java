/*
 * Creates a GetArtistVideosUseCase around an ArtistSearchService taken from the provider. get
 * builds a new use case on every call, while newInstance does the same from a service the caller
 * already has.
 */
package app.sorting;

import app.search.ArtistSearchService;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetArtistVideosUseCaseFactory implements dagger.internal.Factory<GetArtistVideosUseCase> {
  private final Provider<ArtistSearchService> releasesServiceProvider;

  public GetArtistVideosUseCaseFactory(Provider<ArtistSearchService> releasesServiceProvider) {
    this.releasesServiceProvider = releasesServiceProvider;
  }

  public static GetArtistVideosUseCaseFactory create(
      Provider<ArtistSearchService> releasesServiceProvider) {
    return new GetArtistVideosUseCaseFactory(releasesServiceProvider);
  }

  public static GetArtistVideosUseCase newInstance(ArtistSearchService releasesService) {
    return new GetArtistVideosUseCase(releasesService);
  }

  @Override
  public GetArtistVideosUseCase get() {
    // The provider is read on every get, so whether successive use cases share one service depends
    // on how that provider is bound.
    return newInstance(releasesServiceProvider.get());
  }
}
