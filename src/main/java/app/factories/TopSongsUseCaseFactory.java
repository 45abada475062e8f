/*
 * Dagger factory for TopSongsUseCase with the same shape as MostPopularUseCaseFactory: a single
 * CatalogApi provider is resolved on each get() to build a new use case.
 */
package app.factories;

import catalog.CatalogApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TopSongsUseCaseFactory implements Factory<TopSongsUseCase> {

    /**
     * Despite its name, this provider yields a CatalogApi, which is the only dependency
     * TopSongsUseCase receives here.
     */
    private final Provider<CatalogApi> mostPopularServiceProvider;

    public TopSongsUseCaseFactory(Provider<CatalogApi> mostPopularServiceProvider) {
        this.mostPopularServiceProvider = mostPopularServiceProvider;
    }

    public static TopSongsUseCaseFactory create(Provider<CatalogApi> mostPopularServiceProvider) {
        return new TopSongsUseCaseFactory(mostPopularServiceProvider);
    }

    public static TopSongsUseCase newInstance(CatalogApi mostPopularService) {
        return new TopSongsUseCase(mostPopularService);
    }

    @Override
    public TopSongsUseCase get() {
        return newInstance(mostPopularServiceProvider.get());
    }
}
