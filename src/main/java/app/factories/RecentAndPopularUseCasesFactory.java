/*
 * Dagger factory that assembles a GetHomeDataUseCase from four other use cases: recently added,
 * featured, most popular and top songs. Each of them is held behind its own Provider, so nothing
 * is resolved until get() runs. Each get() call then resolves all four afresh and builds a new
 * GetHomeDataUseCase through newInstance.
 */
package app.factories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RecentAndPopularUseCasesFactory implements Factory<GetHomeDataUseCase> {

    /**
     * The provider fields are set once in the constructor and never reassigned, so one factory can
     * serve repeated get() calls.
     */
    private final Provider<RecentlyAddedUseCase> getRecentlyAddedUseCaseProvider;
    private final Provider<GetFeaturedUseCase> getFeaturedUseCaseProvider;
    private final Provider<MostPopularUseCase> getMostPopularUseCaseProvider;
    private final Provider<TopSongsUseCase> topSongsUseCaseProvider;

    public RecentAndPopularUseCasesFactory(
            Provider<RecentlyAddedUseCase> getRecentlyAddedUseCaseProvider,
            Provider<GetFeaturedUseCase> getFeaturedUseCaseProvider,
            Provider<MostPopularUseCase> getMostPopularUseCaseProvider,
            Provider<TopSongsUseCase> topSongsUseCaseProvider) {
        this.getRecentlyAddedUseCaseProvider = getRecentlyAddedUseCaseProvider;
        this.getFeaturedUseCaseProvider = getFeaturedUseCaseProvider;
        this.getMostPopularUseCaseProvider = getMostPopularUseCaseProvider;
        this.topSongsUseCaseProvider = topSongsUseCaseProvider;
    }

    public static RecentAndPopularUseCasesFactory create(
            Provider<RecentlyAddedUseCase> getRecentlyAddedUseCaseProvider,
            Provider<GetFeaturedUseCase> getFeaturedUseCaseProvider,
            Provider<MostPopularUseCase> getMostPopularUseCaseProvider,
            Provider<TopSongsUseCase> topSongsUseCaseProvider) {
        return new RecentAndPopularUseCasesFactory(getRecentlyAddedUseCaseProvider, getFeaturedUseCaseProvider,
                getMostPopularUseCaseProvider, topSongsUseCaseProvider);
    }

    public static GetHomeDataUseCase newInstance(
            RecentlyAddedUseCase getRecentlyAddedUseCase,
            GetFeaturedUseCase getFeaturedUseCase,
            MostPopularUseCase getMostPopularUseCase,
            TopSongsUseCase topSongsUseCase) {
        return new GetHomeDataUseCase(getRecentlyAddedUseCase, getFeaturedUseCase,
                getMostPopularUseCase, topSongsUseCase);
    }

    @Override
    public GetHomeDataUseCase get() {
        return newInstance(
                getRecentlyAddedUseCaseProvider.get(),
                getFeaturedUseCaseProvider.get(),
                getMostPopularUseCaseProvider.get(),
                topSongsUseCaseProvider.get());
    }
}
