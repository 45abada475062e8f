/*
 * Rebuilds a local playback queue from JSON restore info kept with a cast session. loadRestoreInfo
 * parses the JSON with a Gson adapter, drops it if a stored user id differs from the current user,
 * loads the items of the stored show or playlist through the catalog repository and reorders them
 * by the stored track ids. The loads suspend until the repository calls back. With no track ids,
 * show or playlist stored, it falls back to restoring one video that matches the remote item. On
 * failure the paths shown return null instead of a partial result.
 */
package app.cast3

import android.content.Context
import app.common.ErrorMessage
import app.container.PlaylistContainer
import app.container.ShowDetails
import app.core.ErrorHandler
import app.core.ValueCallback
import app.playback.data.QueueInfoData
import app.playback.media.MediaItemConverter
import app.playback.media.isVideo
import app.preferences.UserPreferences
import cast.restore.CastRestoreInfo
import cast.restore.RestoreInfoProvider
import com.google.android.exoplayer2.MediaItem
import com.google.android.gms.cast.MediaQueueItem
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.bravatec.livephish.core.CatalogRepository
import org.json.JSONObject
import playback.util.getUuid
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CastRestoreDelegate(
    private val context: Context,
    private val userStorage: UserPreferences,
    private val coreController: CatalogRepository,
    private val mediaItemConverter: MediaItemConverter,
) : RestoreInfoProvider {

    /**
     * Created on first use and reused by every later call on this delegate.
     */
    private val lazyAdapter = lazy { Gson().getAdapter(QueueInfoData::class.java) }

    override suspend fun loadRestoreInfo(
        restoreInfo: JSONObject,
        lastKnownExposedItems: List<MediaItem>,
        currentRemoteItem: MediaQueueItem?
    ): CastRestoreInfo? {
        // A parse exception and a null parse result both end the restore with null.
        val queueInfo = runCatching {
            lazyAdapter.value.fromJson(restoreInfo.toString())
        }.getOrNull() ?: return null
        // A stored user id has to match the current user
        queueInfo.userId?.let { userId ->
            if (userId.toInt().toString() != userStorage.userId) {
                return null
            }
        }
        val isMediaQueueIdsNullOrEmpty = queueInfo.trackIdsOrder.isNullOrEmpty()
        val isNull =
            queueInfo.showId == null && queueInfo.playlistId == null
        val mediaItems = (if (isMediaQueueIdsNullOrEmpty && isNull) {
            // Without queue ids and without a show or playlist only a single video can be restored
            return maybeRestoreVideo(lastKnownExposedItems, currentRemoteItem)
        } else if (queueInfo.showId != null) {
            val showId = queueInfo.showId.toString()
            fetchShowItems(showId)
        } else if (queueInfo.playlistId != null) {
            val playlistId = queueInfo.playlistId.toString()
            fetchPlaylistItems(playlistId)
        } else {
            // The elvis after the if-chain catches a fetch that resumed with null.
            return null
        }) ?: return null

        // Even after a show or playlist loaded, a missing track order gives up with null.
        val mediaQueueOrder = queueInfo.trackIdsOrder ?: return null
        val remoteSortedMediaItems = reorderMediaItems(mediaItems, mediaQueueOrder) ?: return null

        // The first list keeps catalog order and the second follows the stored order; only a
        // shuffleMode of exactly 1 sets the flag.
        return CastRestoreInfo(mediaItems, remoteSortedMediaItems, queueInfo.shuffleMode == 1)
    }

    private suspend fun maybeRestoreVideo(
        lastKnownExposedItems: List<MediaItem>,
        currentRemoteItem: MediaQueueItem?
    ) : CastRestoreInfo? = withContext(Dispatchers.IO) {
        // Only a last exposed list of exactly one video whose uuid equals the remote item's
        // contentId is restored; anything else yields null.
        if (lastKnownExposedItems.size == 1) {
            val mediaItem = lastKnownExposedItems.first()
            // if we were playing video
            if (mediaItem.mediaMetadata.isVideo()) {
                // and if the last playing video is the same video that we were playing on the remote
                // restore video
                if (mediaItem.getUuid() == currentRemoteItem?.media?.contentId) {
                    // We restore to a queue containing only a video
                    return@withContext CastRestoreInfo(
                        listOf(mediaItem),
                        listOf(mediaItem),
                        false
                    )
                }
            }
        }
        null
    }

    /**
     * Ids are matched as decimal strings against each item's mediaId. For items "5", "7", "9" and order
     * [9, 5], the result is [item 9, item 5]. Items missing from the order are dropped, and any
     * unmatched id makes the whole result null.
     */
    private fun reorderMediaItems(
        originalMediaItems: List<MediaItem>,
        trackIdsOrder: List<Int>,
    ) : List<MediaItem>? {
        // The return inside the lambda exits reorderMediaItems itself, not just the map, so one
        // missing id discards the whole list.
        return trackIdsOrder.map { it.toString() }.map { id ->
            originalMediaItems.firstOrNull { it.mediaId == id } ?: return null
        }
    }

    /**
     * Suspends until loadPlaylist invokes one of the two callbacks; the error callback resumes
     * with null, which the caller treats as a failed restore.
     */
    private suspend fun fetchPlaylistItems(playlistId: String) :
            List<MediaItem>? = suspendCoroutine { continuation ->
        coreController.loadPlaylist(
            this,
            playlistId,
            object : ValueCallback<PlaylistContainer> {
                override fun onValue(value: PlaylistContainer) {
                    continuation.resume(
                        mediaItemConverter.createFromContainer(
                            value.toMediaContainer(),
                            null
                        )
                    )
                }
            },
            object : ErrorHandler {
                override fun onError(error: ErrorMessage) {
                    continuation.resume(null)
                }
            }
        )
    }

    /**
     * Same suspend-and-resume pattern as fetchPlaylistItems, but loadContainer also takes the
     * context and converts the show details.
     */
    private suspend fun fetchShowItems(showId: String) :
            List<MediaItem>? = suspendCoroutine { continuation ->
        coreController.loadContainer(
            context,
            this,
            showId,
            object : ValueCallback<ShowDetails> {
                override fun onValue(showDetails: ShowDetails) {
                    continuation.resume(
                        mediaItemConverter.createFromContainer(
                            showDetails.toMediaContainer(),
                            null
                        )
                    )
                }
            },
            object : ErrorHandler {
                override fun onError(error: ErrorMessage) {
                    continuation.resume(null)
                }
            }
        )
    }
}
