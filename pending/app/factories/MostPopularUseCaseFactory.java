package app.factories;

import catalog.CatalogApi;
import jr.e_2;
import jr.h_2;
import jr.r_2;
import jr.s_2;
import mt.c_2;

/**
 * Builds a MostPopularUseCase from one CatalogApi source and returns a new instance on every
 * get().
 */
@e_2
@r_2
@s_2
public final class MostPopularUseCaseFactory implements h_2<MostPopularUseCase> {

    private final c_2<CatalogApi> mostPopularServiceProvider;

    public MostPopularUseCaseFactory(c_2<CatalogApi> mostPopularServiceProvider) {
        this.mostPopularServiceProvider = mostPopularServiceProvider;
    }

    public static MostPopularUseCaseFactory create(c_2<CatalogApi> mostPopularServiceProvider) {
        return new MostPopularUseCaseFactory(mostPopularServiceProvider);
    }

    /**
     * Builds directly from a CatalogApi the caller already holds.
     */
    public static MostPopularUseCase newInstance(CatalogApi mostPopularService) {
        return new MostPopularUseCase(mostPopularService);
    }

    @Override
    public MostPopularUseCase get() {
        return newInstance(mostPopularServiceProvider.get());
    }
}
