/*
 * Picks the browse strategy for a mode. Each strategy sits behind a Dagger Lazy, so only the
 * requested one is built, on its first get, and later gets return that same instance.
 */
package browse.strategy

import app.browse.di.BrowseMode
import dagger.Lazy
import javax.inject.Inject

class StrategyProvider @Inject constructor(
    private val browseByYearStrategy: Lazy<BrowseByYearStrategy>,
    private val browseByTourStrategy: Lazy<BrowseByTourStrategy>,
    private val browseBySongStrategy: Lazy<BrowseBySongStrategy>,
    private val browseByArtistStrategy: Lazy<BrowseByArtistStrategy>,
) {
    fun providerFor(mode: BrowseMode): BrowseStrategy =
        when (mode) {
            BrowseMode.Year -> browseByYearStrategy.get()
            BrowseMode.Tour -> browseByTourStrategy.get()
            BrowseMode.Song -> browseBySongStrategy.get()
            BrowseMode.Artist -> browseByArtistStrategy.get()
        }
}
