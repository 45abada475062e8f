/*
 * Dagger factory for MostPopularUseCase, where each get() asks the CatalogApi provider once and
 * hands the result to newInstance, producing a new use case per call.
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
public final class MostPopularUseCaseFactory implements Factory<MostPopularUseCase> {

    private final Provider<CatalogApi> mostPopularServiceProvider;

    public MostPopularUseCaseFactory(Provider<CatalogApi> mostPopularServiceProvider) {
        this.mostPopularServiceProvider = mostPopularServiceProvider;
    }

    public static MostPopularUseCaseFactory create(Provider<CatalogApi> mostPopularServiceProvider) {
        return new MostPopularUseCaseFactory(mostPopularServiceProvider);
    }

    /**
     * A static entry point that can be called with an already resolved CatalogApi, bypassing the
     * provider.
     */
    public static MostPopularUseCase newInstance(CatalogApi mostPopularService) {
        return new MostPopularUseCase(mostPopularService);
    }

    @Override
    public MostPopularUseCase get() {
        return newInstance(mostPopularServiceProvider.get());
    }
}
