/*
 * Builds the most-popular feed section from catalog highlights: it fetches up to fetchLimit items
 * and shows the first shelfLimit of them as a carousel under a header. A failed fetch is thrown,
 * and a null payload gives no section.
 */
package app.factories

import result.ApiResult
import app.apiresult.asErrorResult
import app.apiresult.toThrowable
import catalog.CatalogApi
import app.converter.toRecordingItem
import feed.HeaderData
import feed.HeaderStyles
import feed.ReleasesCarouselData
import feed.ViewItem
import javax.inject.Inject
import net.bravatec.livephish.R

class MostPopularUseCase @Inject constructor(
    private val mostPopularService: CatalogApi
) : HomeUseCase() {

    override suspend fun load(): List<ViewItem> {
        val result = mostPopularService.fetchTeldaViaHighlights(
            limit = fetchLimit, false
        )
        // Any non-success result is converted and thrown, so callers see failures as exceptions,
        // not as an empty list.
        if (result !is ApiResult.Success) throw result.asErrorResult().toThrowable()
        val mostPopular = result.data

        val itemList = mostPopular?.items ?: return emptyList()
        val mostPopularList = itemList.take(shelfLimit)

        // With fetchLimit 20 and shelfLimit 15, a full response shows 15 releases and sets
        // canViewAll because more exist than are shown.
        val header = HeaderData(
            section = HeaderStyles.MostPopular, titleResId = R.string.most_popular,
            canViewAll = itemList.size > shelfLimit
        )
        val shelf = ReleasesCarouselData(
            releases = mostPopularList.map { item -> item.toRecordingItem(false) },
            section = HeaderStyles.MostPopular
        )
        return listOf(header, shelf)
    }
}
