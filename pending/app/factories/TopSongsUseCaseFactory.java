package app.factories;

import catalog.CatalogApi;
import jr.e_2;
import jr.h_2;
import jr.r_2;
import jr.s_2;
import mt.c_2;

/**
 * Same shape as MostPopularUseCaseFactory: it takes a CatalogApi source and builds a new
 * TopSongsUseCase on each get().
 */
@e_2
@r_2
@s_2
public final class TopSongsUseCaseFactory implements h_2<TopSongsUseCase> {

    private final c_2<CatalogApi> mostPopularServiceProvider;

    public TopSongsUseCaseFactory(c_2<CatalogApi> mostPopularServiceProvider) {
        this.mostPopularServiceProvider = mostPopularServiceProvider;
    }

    public static TopSongsUseCaseFactory create(c_2<CatalogApi> mostPopularServiceProvider) {
        return new TopSongsUseCaseFactory(mostPopularServiceProvider);
    }

    public static TopSongsUseCase newInstance(CatalogApi mostPopularService) {
        return new TopSongsUseCase(mostPopularService);
    }

    @Override
    public TopSongsUseCase get() {
        // Reads the CatalogApi source once per call.
        return newInstance(mostPopularServiceProvider.get());
    }
}
