package browse.strategy

import app.browse.di.BrowseMode
import cq.e_2
import javax.inject.Inject

class StrategyProvider @Inject constructor(
    private val browseByYearStrategy: e_2<BrowseByYearStrategy>,
    private val browseByTourStrategy: e_2<BrowseByTourStrategy>,
    private val browseBySongStrategy: e_2<BrowseBySongStrategy>,
    private val browseByArtistStrategy: e_2<BrowseByArtistStrategy>,
) {
    /**
     * The when must cover every BrowseMode, so a new mode will not compile until it gets a
     * strategy here.
     */
    fun providerFor(mode: BrowseMode): BrowseStrategy =
        when (mode) {
            BrowseMode.Year -> browseByYearStrategy.get()
            BrowseMode.Tour -> browseByTourStrategy.get()
            BrowseMode.Song -> browseBySongStrategy.get()
            BrowseMode.Artist -> browseByArtistStrategy.get()
        }
}
