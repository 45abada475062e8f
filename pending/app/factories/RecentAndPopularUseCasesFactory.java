package app.factories;

import jr.e_2;
import jr.h_2;
import jr.r_2;
import jr.s_2;
import mt.c_2;

/**
 * Assembles a GetHomeDataUseCase from four other use cases. Every get() builds a new one and reads
 * all four sources again.
 */
@e_2
@r_2
@s_2
public final class RecentAndPopularUseCasesFactory implements h_2<GetHomeDataUseCase> {

    private final c_2<RecentlyAddedUseCase> getRecentlyAddedUseCaseProvider;
    private final c_2<GetFeaturedUseCase> getFeaturedUseCaseProvider;
    private final c_2<MostPopularUseCase> getMostPopularUseCaseProvider;
    private final c_2<TopSongsUseCase> topSongsUseCaseProvider;

    public RecentAndPopularUseCasesFactory(
            c_2<RecentlyAddedUseCase> getRecentlyAddedUseCaseProvider,
            c_2<GetFeaturedUseCase> getFeaturedUseCaseProvider,
            c_2<MostPopularUseCase> getMostPopularUseCaseProvider,
            c_2<TopSongsUseCase> topSongsUseCaseProvider) {
        this.getRecentlyAddedUseCaseProvider = getRecentlyAddedUseCaseProvider;
        this.getFeaturedUseCaseProvider = getFeaturedUseCaseProvider;
        this.getMostPopularUseCaseProvider = getMostPopularUseCaseProvider;
        this.topSongsUseCaseProvider = topSongsUseCaseProvider;
    }

    public static RecentAndPopularUseCasesFactory create(
            c_2<RecentlyAddedUseCase> getRecentlyAddedUseCaseProvider,
            c_2<GetFeaturedUseCase> getFeaturedUseCaseProvider,
            c_2<MostPopularUseCase> getMostPopularUseCaseProvider,
            c_2<TopSongsUseCase> topSongsUseCaseProvider) {
        return new RecentAndPopularUseCasesFactory(getRecentlyAddedUseCaseProvider, getFeaturedUseCaseProvider,
                getMostPopularUseCaseProvider, topSongsUseCaseProvider);
    }

    /**
     * Builds directly from ready use cases. The order must match the GetHomeDataUseCase
     * constructor: RecentlyAddedUseCase, GetFeaturedUseCase, MostPopularUseCase, then
     * TopSongsUseCase.
     */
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
        // Sources are read left to right, once each per call.
        return newInstance(
                getRecentlyAddedUseCaseProvider.get(),
                getFeaturedUseCaseProvider.get(),
                getMostPopularUseCaseProvider.get(),
                topSongsUseCaseProvider.get());
    }
}
