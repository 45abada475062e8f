package app.sorting;

import app.search.ArtistSearchService;

import jr.r_2;
import jr.s_2;

import mt.c_2;

/**
 * Creates a new GetArtistVideosUseCase per get(), wrapping whatever ArtistSearchService the
 * provider returns at that moment.
 */
@jr.e_2
@r_2
@s_2
public final class GetArtistVideosUseCaseFactory implements jr.h_2<GetArtistVideosUseCase> {
  private final c_2<ArtistSearchService> releasesServiceProvider;

  public GetArtistVideosUseCaseFactory(c_2<ArtistSearchService> releasesServiceProvider) {
    this.releasesServiceProvider = releasesServiceProvider;
  }

  public static GetArtistVideosUseCaseFactory create(
      c_2<ArtistSearchService> releasesServiceProvider) {
    return new GetArtistVideosUseCaseFactory(releasesServiceProvider);
  }

  public static GetArtistVideosUseCase newInstance(ArtistSearchService releasesService) {
    return new GetArtistVideosUseCase(releasesService);
  }

  @Override
  public GetArtistVideosUseCase get() {
    return newInstance(releasesServiceProvider.get());
  }
}
