/*
 * Maps a SearchBy mode to its browse strategy. It holds a Provider per strategy rather than
 * instances, so each strategy is only requested when its mode is asked for.
 */
package browse.strategy2

import app.browse.releases.SearchBy
import javax.inject.Inject
import javax.inject.Provider

class StrategyProvider @Inject constructor(
    private val byArtistStrategy: Provider<ByArtistStrategy>,
    private val byYearStrategy: Provider<ByYearStrategy>,
    private val bySongStrategy: Provider<BySongStrategy>,
    private val byAlbumStrategy: Provider<ByAlbumStrategy>,
    private val byTourStrategy: Provider<ByTourStrategy>,
    private val byManualSearchStrategy: Provider<ByManualSearchStrategy>
) {

    /**
     * As an expression, this when must cover every SearchBy case, so each new mode needs a branch
     * here. Each call asks the matching Provider for an instance.
     */
    fun strategyFor(mode: SearchBy): BrowseStrategy = when (mode) {
        SearchBy.ByArtist -> byArtistStrategy.get()
        SearchBy.ByYear -> byYearStrategy.get()
        SearchBy.BySong -> bySongStrategy.get()
        SearchBy.ByAlbum -> byAlbumStrategy.get()
        SearchBy.ByTour -> byTourStrategy.get()
        SearchBy.ByManualSearch -> byManualSearchStrategy.get()
    }
}
