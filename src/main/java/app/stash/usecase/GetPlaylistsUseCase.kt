/*
 * Produces the playlists part of the stash: a header followed by up to five playlist rows. When
 * playback permissions do not allow sorting, it returns only a header with a subscribe prompt.
 * Otherwise, while connected, it turns the callback-based catalog load into a suspend call. When
 * offline, it reads stored playlists synchronously instead. Both paths end in the same row
 * builder.
 */
package app.stash.usecase

import android.content.Context
import result.ApiResult
import app.common.ErrorMessage
import app.container.PlaylistContainer
import app.converter.toPlaylistItem
import app.core.ErrorHandler
import app.core.ValueCallback
import app.playback.permissions.PlaybackPermissions
import app.playback.permissions.PlaybackPermissionsSource
import app.util.ConnectivityMonitor
import dagger.hilt.android.qualifiers.ApplicationContext
import feed.HeaderData
import feed.PlaylistItemData
import feed.ViewItem
import feed.data.HeaderContent
import feed.data.ItemAction
import javax.inject.Inject
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import net.bravatec.livephish.R
import net.bravatec.livephish.core.CatalogRepository
import net.bravatec.livephish.core.OfflineLibraryManager

class GetPlaylistsUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val featurePolicyProvider: PlaybackPermissionsSource,
    private val coreController: CatalogRepository,
    private val connectivityMonitor: ConnectivityMonitor,
    private val localPlayListsController: OfflineLibraryManager,
): StashUseCase() {

    /**
     * One shared error instance is appended on every load failure, and the received ErrorMessage
     * is not passed on.
     */
    private val errorResult = ApiResult.ExceptionError<Nothing>(IllegalStateException())

    /**
     * This is read through the provider on each access, so every load sees the current
     * permissions.
     */
    private val featurePolicy: PlaybackPermissions
        get() = featurePolicyProvider.permissions

    override suspend fun loadItems(errors: MutableList<ApiResult.Error<*>>): List<ViewItem> {
        // The false third argument is the same show-more flag that buildPlaylistItems computes
        // from the playlist count.
        if (!featurePolicy.isSortable())
            return listOf(
                HeaderData(ItemAction.Playlists, R.string.my_playlists, false, nonSubscriberItem())
            )

        // suspendCoroutine must be resumed exactly once, or it throws. The success and error
        // callbacks each resume it, and the offline branch resumes it inline.
        return suspendCoroutine { continuation ->
            if (connectivityMonitor.isConnected()) {
                coreController.loadPlaylists(
                    this@GetPlaylistsUseCase,
                    PlaylistsCallback(continuation, this@GetPlaylistsUseCase),
                    ErrorCallback(errors, this@GetPlaylistsUseCase, continuation)
                )
            } else {
                val playlists = localPlayListsController.getPlaylists(true, coreController.userEmail)
                // Offline playlists go through the same builder as online data, so both produce
                // identical row shapes.
                continuation.resume(buildPlaylistItems(playlists))
            }
        }
    }

    /**
     * This holds the continuation and the use case so the callback can finish the suspended
     * loadItems call with built rows.
     */
    private class PlaylistsCallback(
        private val continuation: Continuation<List<ViewItem>>,
        private val useCase: GetPlaylistsUseCase,
    ) : ValueCallback<ArrayList<PlaylistContainer>> {

        override fun onValue(value: ArrayList<PlaylistContainer>) {
            onPlaylistsLoaded(value)
        }

        private fun onPlaylistsLoaded(result: ArrayList<PlaylistContainer>) {
            continuation.resume(useCase.buildPlaylistItems(result))
        }
    }

    private class ErrorCallback(
        private val errors: MutableList<ApiResult.Error<*>>,
        private val useCase: GetPlaylistsUseCase,
        private val continuation: Continuation<List<ViewItem>>,
    ) : ErrorHandler {

        /**
         * It records the failure and resumes with no items, so the stash still loads.
         * GetMyStashDataUseCase then finds no playlist rows from this source.
         */
        override fun onError(errorMessage: ErrorMessage) {
            errors.add(useCase.errorResult)
            continuation.resume(emptyList())
        }
    }

    /**
     * With 7 playlists, 5 rows are built and show-more is true because 7 >= 6. With 5 playlists, 5
     * rows are built and show-more is false. With 0, there are no rows and the header gets the
     * empty-playlists content; otherwise that content is null.
     */
    private fun buildPlaylistItems(result: List<PlaylistContainer>): List<ViewItem> {
        val playlists = mutableListOf<ViewItem>()
        playlists.addAll(
            result.take(PREVIEW_COUNT).map {
                PlaylistItemData(
                    it.toPlaylistItem(coreController.localPlaylistsController)
                )
            }
        )

        // The header always comes first, and the rows are appended after it.
        return mutableListOf<ViewItem>(
            HeaderData(
                ItemAction.Playlists,
                R.string.my_playlists,
                result.size >= SHOW_MORE_THRESHOLD,
                playlists.takeIf { it.isEmpty() }?.let { emptyPlaylistsItem() }
            )
        ).also { it.addAll(playlists) }
    }

    private companion object {
        /**
         * This is one above PREVIEW_COUNT, so show-more appears exactly when some playlists are
         * left out of the preview.
         */
        const val SHOW_MORE_THRESHOLD = 6
        const val PREVIEW_COUNT = 5
    }

    /**
     * Both strings are read from the application context's resources.
     */
    private fun nonSubscriberItem(): HeaderContent.Subscribe {
        val title = context.resources.getString(R.string.subscribe)
        val subtitle = context.resources.getString(R.string.my_stash_playlists_non_subscriber_subtitle_end)
        return HeaderContent.Subscribe(title, subtitle)
    }

    private fun emptyPlaylistsItem(): HeaderContent.Empty {
        val resources: android.content.res.Resources = context.resources
        return HeaderContent.Empty(resources.getString(R.string.my_stash_playlists_empty))
    }
}
