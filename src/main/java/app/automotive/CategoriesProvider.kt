/*
 * Builds the fixed child lists under the home, queue and stash root tabs, and returns null for any
 * other parent so the caller can look elsewhere. Each list is assembled from localized strings and
 * live state such as connectivity and the track queue. It is then cut down to the items whose ids
 * appear in the permission container list.
 */
package app.automotive

import android.content.Context
import app.media.category.Category
import app.media.category.CategoryItem
import app.media.category.MediaContainer
import app.media.category.Warning
import app.playback.permissions.PlaybackPermissionsSource
import app.util.ConnectivityMonitor
import app.automotive2.PlaybackExtrasCodec
import automotive.AutomotivePlaybackExtras
import automotive.PlaybackContext
import net.bravatec.livephish.R
import net.bravatec.livephish.core.TrackQueueStore

class CategoriesProvider(
    private val context: Context,
    private val featurePolicyProvider: PlaybackPermissionsSource,
    private val connectivityMonitor: ConnectivityMonitor,
    private val queueController: TrackQueueStore,
) {
    internal object HomeIds {
        const val LATEST = "latest"
        const val FEATURED = "featured"
    }

    internal object StashIds {
        const val MY_STASH = "my_stash"
        const val MY_PLAYLISTS = "my_playlists"
    }

    internal object QueueIds {
        const val LISTEN = "listen"
        const val UNAVAILABLE = "unavailable"
    }

    internal object SearchIds {
        const val ALBUMS = "albums"
        const val SEARCH_ROOT = "search_root"
    }

    /**
     * The permissions are read on every call, so a change in permissions applies to the next
     * request.
     */
    private fun allowedIds(): List<String> = featurePolicyProvider.permissions.getContainerIds()

    private fun getHomeCategories(): List<CategoryItem> =
        listOf(
            Category(
                id = HomeIds.LATEST,
                title = context.getString(R.string.latest),
            ),
            Category(
                id = HomeIds.FEATURED,
                title = context.getString(R.string.featured),
            ),
        )

    private fun getQueueCategories(): List<CategoryItem> {
        // Without the sortable permission, the queue tab shows a recoverable warning instead of
        // the queue contents.
        if (!featurePolicyProvider.permissions.isSortable()) {
            return listOf(
                Warning(
                    id = QueueIds.UNAVAILABLE,
                    title = context.getString(R.string.subscribe_to_unlock_queue),
                    isRecoverable = true,
                ),
            )
        }

        val queue =
            queueController
                .getQueueContainer()
                .tracks

        // An empty queue yields an empty list rather than a play entry with nothing to play.
        if (queue.isEmpty()) {
            return emptyList()
        }

        // The single entry carries extras encoded with the queue context, which
        // PlaybackExtrasCodec can decode back into the same extras.
        return listOf(
            MediaContainer(
                id = QueueIds.LISTEN,
                title = context.getString(R.string.listen_to_queue),
                subtitle = null,
                imageUrl = null,
                encodedExtras =
                    PlaybackExtrasCodec.encode(
                        AutomotivePlaybackExtras(QueueIds.LISTEN, PlaybackContext.Queue),
                    ),
            ),
        )
    }

    private fun getStashCategories(): List<CategoryItem> {
        val isOnline = connectivityMonitor.isConnected()

        val result =
            buildList {
                // Online options
                if (isOnline) {
                    // My Stash is offered only while connected, but My Playlists below is always
                    // added, matching the ids AutomotiveOrganizer lets through offline.
                    add(
                        Category(
                            id = StashIds.MY_STASH,
                            title = context.getString(R.string.my_stash),
                        ),
                    )
                }
                add(
                    Category(
                        id = StashIds.MY_PLAYLISTS,
                        title = context.getString(R.string.my_playlists),
                    ),
                )
            }

        return result
    }

    fun getChildCategories(parentId: String): List<CategoryItem>? {
        val result =
            when (parentId) {
                RootCategories.HOME_ID -> {
                    getHomeCategories()
                }

                RootCategories.QUEUE_ID -> {
                    getQueueCategories()
                }

                RootCategories.STASH_ID -> {
                    getStashCategories()
                }

                else -> {
                    // Returning here skips the permission filter, and null tells the caller that
                    // no fixed list exists for this id.
                    return null
                }
            }

        // Every item, warnings included, is dropped unless its id is permitted. For example, if
        // the permitted ids hold only my_playlists, the stash tab lists just My Playlists even
        // when online.
        return result.filter { it.id in allowedIds() }
    }
}
