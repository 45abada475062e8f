/*
 * Builds ExoPlayer MediaItem lists for automotive playback from a request's context type and id.
 * createMediaItems picks a loader for the queue, a playlist or a release, and each loader hands
 * its container to MediaItemConverter with a null second argument. Queue and playlist loading run
 * on the IO dispatcher. Release loading and network playlist fetches turn callback-style
 * CatalogRepository calls into suspending ones. Playlist and release failures end as an empty
 * list, not an exception.
 */
package app.automotive2

import android.content.Context
import automotive.AutomotivePlaybackExtras
import automotive.PlaybackContext
import com.google.android.exoplayer2.MediaItem
import app.container.PlaylistContainer
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import timber.log.Timber
import app.playback.media.MediaItemConverter
import net.bravatec.livephish.core.CatalogRepository
import net.bravatec.livephish.core.OfflineLibraryManager
import net.bravatec.livephish.core.TrackQueueStore

class MediaLoader(
    private val context: Context,
    private val coreController: CatalogRepository,
    private val localPlaylistsController: OfflineLibraryManager,
    private val queueController: TrackQueueStore,
    private val mediaItemConverter: MediaItemConverter
) {

    suspend fun createMediaItems(extras: AutomotivePlaybackExtras): List<MediaItem> {
        // Used as an expression with no else, so the compiler requires every PlaybackContext value
        // to have a branch here.
        return when (extras.type) {
            PlaybackContext.Queue -> createQueueMediaItems()
            PlaybackContext.Playlist -> createPlaylistMediaItems(extras.id)
            PlaybackContext.Release -> createReleaseMediaItems(extras.id)
        }
    }

    private suspend fun createQueueMediaItems(): List<MediaItem> = withContext(Dispatchers.IO) {
        val queuePlaylist = queueController.getQueueContainer()
        mediaItemConverter.createFromContainer(queuePlaylist, null)
    }

    private suspend fun createPlaylistMediaItems(playlistId: String): List<MediaItem> {
        return withContext(Dispatchers.IO) {
            // The stored copy is looked up by id and the user's email; takeIf drops one with zero
            // tracks, so it is handled like a missing copy.
            var playlistContainer =
                localPlaylistsController.getPlaylist(playlistId, coreController.userEmail)
                    .takeIf { it.tracks.size > 0 }

            // No stored copy with tracks: fetch the playlist from the network instead
            if (playlistContainer == null) {
                playlistContainer = try {
                    fetchPlaylist(playlistId)
                } catch (error: IllegalStateException) {
                    Timber.e(error, "Failed to load playlist $playlistId from network")
                    // Returns only from the withContext block, so after logging the whole method
                    // yields an empty list.
                    return@withContext emptyList<MediaItem>()
                }
            }

            mediaItemConverter.createFromContainer(playlistContainer.toMediaContainer(), null)
        }
    }

    private suspend fun createReleaseMediaItems(releaseId: String): List<MediaItem> {
        // Suspends until one of the two callbacks resumes it; the failure callback resumes with an
        // empty list instead of throwing.
        return suspendCoroutine { continuation ->
            coreController.loadContainer(context, this, releaseId,
                { details ->
                    continuation.resume(mediaItemConverter.createFromContainer(details.toMediaContainer(), null))
                },
                { continuation.resume(emptyList()) }
            )
        }
    }

    /**
     * Turns the failure callback into an IllegalStateException, the one type
     * createPlaylistMediaItems catches.
     */
    private suspend fun fetchPlaylist(playlistId: String): PlaylistContainer {
        return suspendCoroutine { continuation ->
            coreController.loadPlaylist(this, playlistId,
                { playlist ->
                    continuation.resume(playlist)
                },
                { continuation.resumeWithException(IllegalStateException()) }
            )
        }
    }
}
