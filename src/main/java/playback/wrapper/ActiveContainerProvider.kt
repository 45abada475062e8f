/*
 * Turns the player's current queue of media items into a MediaContainer snapshot and compares that
 * snapshot with other containers. buildContainer takes the container type and id from the first
 * item's metadata, converts every item into track info, and asks the accessible-containers cache
 * for the featured flag. getCurrentContainer feeds it the live queue from PlayerControl.
 * isCurrentContainer rebuilds that snapshot to match another container by id, track count and
 * track ids.
 */
package playback.wrapper

import app.account.AccessibleContainersCache
import app.playback.core.PlayerControl
import app.playback.media.MediaItemConverter
import app.playback.media.getContainerId
import app.playback.media.getContainerType
import app.playback.media.getPlaylistId
import app.playback.media.isOffline
import app.playback7.PlaybackSource
import com.google.android.exoplayer2.MediaItem
import net.bravatec.livephish.player.MediaContainer

class ActiveContainerProvider(
    private val playbackManager: PlayerControl,
    private val valdaRel: AccessibleContainersCache,
    private val mediaItemConverter: MediaItemConverter,
) {

    fun buildContainer(mediaItems: List<MediaItem>): MediaContainer? {
        if (mediaItems.isEmpty()) {
            return null
        }
        val firstTag = mediaItems.first().mediaMetadata
        val containerType = firstTag.getContainerType()
        // Offline is true only when every item is offline, so one streamed item makes the whole
        // container online.
        val isOffline = mediaItems.all { it.mediaMetadata.isOffline() }

        val containerId = when (containerType) {
            // For playlists the playlist id is preferred, falling back to the container id when
            // the playlist id is null.
            PlaybackSource.PLAYLIST -> firstTag.getPlaylistId() ?: firstTag.getContainerId()
            else -> firstTag.getContainerId()
        }

        val trackInfo = mediaItems.map {
            mediaItemConverter.toTrackInfo(it)
        }

        return MediaContainer(
            tracks = trackInfo,
            type = containerType,
            featured = valdaRel.isAccessibleLegacy(containerId),
            offline = isOffline,
            id = containerId,
        )
    }

    fun getCurrentContainer(): MediaContainer? {
        val mediaItems = playbackManager.queue
        return buildContainer(mediaItems)
    }

    fun isCurrentContainer(other: MediaContainer): Boolean {
        // Returns false while the player is loading; otherwise each getCurrentContainer call
        // rebuilds the snapshot from the queue, once per compared field.
        return !playbackManager.isLoading &&
            getCurrentContainer()?.id == other.id &&
            getCurrentContainer()?.trackCount == other.trackCount &&
            getCurrentContainer()?.trackIds == other.trackIds
    }
}
