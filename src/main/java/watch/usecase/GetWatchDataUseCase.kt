/*
 * Assembles the whole watch feed by joining the recently added and browse-by-artist sections
 * between fixed spacers, passing one errors list to both so their failures collect together.
 */
package watch.usecase

import feed.SpaceData
import feed.SpaceSize
import feed.ViewItem
import javax.inject.Inject
import result.ApiResult

class GetWatchDataUseCase @Inject constructor(
    private val getRecentlyAddedUseCase: GetRecentlyAddedUseCase,
    private val getBrowseArtistsUseCase: GetBrowseArtistsUseCase,
) : WatchSectionsUseCase() {

    override suspend fun buildSections(errors: MutableList<ApiResult.Error<*>>): List<ViewItem> {
        return mutableListOf<ViewItem>().apply {
            // The spacers are added even when both builders return nothing, so an empty feed still
            // holds two spacers.
            add(SpaceData(SpaceSize.Small))
            addAll(getRecentlyAddedUseCase.buildSections(errors))
            add(SpaceData(SpaceSize.Enormous))
            addAll(getBrowseArtistsUseCase.buildSections(errors))
        }
    }

}
