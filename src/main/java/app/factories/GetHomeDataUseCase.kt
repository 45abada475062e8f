/*
 * Assembles the home feed by starting four section loads at once on the IO dispatcher. Their items
 * are joined in a fixed order with spacers between them. The order comes from the sequence of
 * await calls, not from which load finishes first.
 */
package app.factories

import feed.SpaceData
import feed.SpaceSize
import feed.ViewItem
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class GetHomeDataUseCase @Inject constructor(
    private val getRecentlyAddedUseCase: RecentlyAddedUseCase,
    private val getFeaturedUseCase: GetFeaturedUseCase,
    private val getMostPopularUseCase: MostPopularUseCase,
    private val topSongsUseCase: TopSongsUseCase
) : HomeUseCase() {
    override suspend fun load(): List<ViewItem> = withContext(Dispatchers.IO){
        //these run in parallel
        val recentlyAddedDeferred = async{getRecentlyAddedUseCase.load()}
        val featuredDeferred = async{getFeaturedUseCase.load()}
        val mostPopularDeferred = async{getMostPopularUseCase.load()}
        val topSongsDeferred = async{topSongsUseCase.load()}

        val homeData = mutableListOf<ViewItem>()

        homeData.add(SpaceData(SpaceSize.Small))
        // If any load throws, awaiting it rethrows, and withContext cancels the other loads. An
        // empty section still leaves its spacers in place.
        homeData.addAll(recentlyAddedDeferred.await())
        homeData.add(SpaceData(SpaceSize.Large))
        homeData.addAll(featuredDeferred.await())
        homeData.add(SpaceData(SpaceSize.Large))
        homeData.addAll(mostPopularDeferred.await())
        homeData.add(SpaceData(SpaceSize.Large))
        homeData.addAll(topSongsDeferred.await())
        homeData.add(SpaceData(SpaceSize.Large))

        return@withContext homeData
    }
}
