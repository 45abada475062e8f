package app.automotive2

import android.content.Context
import automotive.AutomotivePlaybackExtras
import automotive.PlaybackContext
import com.google.android.exoplayer2.s0_2
import app.container.PlaylistContainer
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.withContext
import app.deferred.j1_2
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

    /**
     * The when is used as the return value, so every PlaybackContext value needs its own branch
     * here.
     */
    suspend fun createMediaItems(extras: AutomotivePlaybackExtras): List<s0_2> {
        return when (extras.typeValue) {
            PlaybackContext.Queue -> createQueueMediaItems()
            PlaybackContext.Playlist -> createPlaylistMediaItems(extras.idValue)
            PlaybackContext.Release -> createReleaseMediaItems(extras.idValue)
        }
    }

    private suspend fun createQueueMediaItems(): List<s0_2> = withContext(j1_2.c()) {
        val queuePlaylist = queueController.getQueueContainer()
        mediaItemConverter.createFromContainer(queuePlaylist, null)
    }

    private suspend fun createPlaylistMediaItems(playlistId: String): List<s0_2> {
        return withContext(j1_2.c()) {
            // A stored copy with zero tracks counts as missing, so an empty local playlist is
            // fetched from the network instead.
            var playlistContainer =
                localPlaylistsController.getPlaylist(playlistId, coreController.userEmail)
                    .takeIf { it.tracks.size > 0 }

            // No stored copy with tracks: fetch the playlist from the network instead
            if (playlistContainer == null) {
                playlistContainer = try {
                    fetchPlaylist(playlistId)
                } catch (error: IllegalStateException) {
                    ce0.b_2.a.f(error, "Failed to load playlist $playlistId from network")
                    return@withContext emptyList<s0_2>()
                }
            }

            mediaItemConverter.createFromContainer(playlistContainer.toMediaContainer(), null)
        }
    }

    private suspend fun createReleaseMediaItems(releaseId: String): List<s0_2> {
        // Each callback must resume exactly once, since a second resume throws. Failure resumes
        // with an empty list rather than an exception.
        return suspendCoroutine { continuation ->
            coreController.loadContainer(context, this, releaseId,
                onSuccess = { details ->
                    continuation.resume(mediaItemConverter.createFromContainer(details.toMediaContainer(), null))
                },
                onFailure = { continuation.resume(emptyList()) }
            )
        }
    }

    private suspend fun fetchPlaylist(playlistId: String): PlaylistContainer {
        // Failure becomes an IllegalStateException so the caller can tell it apart and fall back
        // to an empty list.
        return suspendCoroutine { continuation ->
            coreController.loadPlaylist(this, playlistId,
                onSuccess = { playlist ->
                    continuation.resume(playlist)
                },
                onFailure = { continuation.resumeWithException(IllegalStateException()) }
            )
        }
    }
}
