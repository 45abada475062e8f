/*
 * Builds the full stash list by running the webcasts, shows-and-albums and playlists use cases in
 * turn. All three add their failures to one shared errors list. Their outputs are joined with
 * spacers of different sizes. A queue button is added only when the subscription is active. If
 * none of the three produced real content, an empty list is returned.
 */
package app.stash.usecase

import result.ApiResult
import feed.ActionButtonData
import feed.PlaylistItemData
import feed.ReleasesCarouselData
import feed.SpaceData
import feed.SpaceSize
import feed.ViewItem
import feed.WebcastsCarouselData
import feed.data.ItemAction
import javax.inject.Inject
import net.bravatec.livephish.R
import subscription.provider.SubscriptionProvider

class GetMyStashDataUseCase @Inject constructor(
    private val subscriptionProvider: SubscriptionProvider,
    private val getWebcastsUseCase: GetWebcastsUseCase,
    private val getShowsAndAlbumsUseCase: GetShowsAndAlbumsUseCase,
    private val getPlaylistsUseCase: GetPlaylistsUseCase,
): StashUseCase() {
    override suspend fun loadItems(errors: MutableList<ApiResult.Error<*>>): List<ViewItem> {
        val result = mutableListOf<ViewItem>()
        // These calls run one after another, so each suspends fully before the next starts, and
        // errors gathers failures from all three.
        val webcasts = getWebcastsUseCase.loadItems(errors)
        val showsAndAlbums = getShowsAndAlbumsUseCase.loadItems(errors)
        val playlists = getPlaylistsUseCase.loadItems(errors)
        // Only carousels or playlist rows count as content. A lone header, such as the playlists
        // header with its empty hint, leaves hasContent false.
        val hasContent = webcasts.any { it is WebcastsCarouselData } ||
                showsAndAlbums.any { it is ReleasesCarouselData } ||
                playlists.any { it is PlaylistItemData }
        // Any headers the sub-use-cases built are dropped here, so the caller gets no sections
        // that lack items.
        if(!hasContent)
            return result
        result += SpaceData(SpaceSize.Small)
        result += webcasts
        result += SpaceData(SpaceSize.Normal)
        result += showsAndAlbums
        result += SpaceData(SpaceSize.Large)
        result += playlists
        result += SpaceData(SpaceSize.Large)
        // The queue button and its trailing spacer are added only for active subscriptions.
        if (subscriptionProvider.subscription.isActive()) {
            result += ActionButtonData(R.string.queue, R.drawable.ic_queue_action, ItemAction.Queue)
            result += SpaceData(SpaceSize.Large)
        }
        return result
    }
}
