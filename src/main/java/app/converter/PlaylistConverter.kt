/*
 * Builds a PlaylistData row from a playlist container, asking the offline library manager whether
 * that playlist id is stored offline.
 */
package app.converter

import app.container.PlaylistContainer
import net.bravatec.livephish.core.OfflineLibraryManager
import playlists.PlaylistData

fun PlaylistContainer.toPlaylistItem(localPlayListsController: OfflineLibraryManager): PlaylistData {
    return PlaylistData(
        id,
        name,
        durationString,
        this@toPlaylistItem.size(),
        imageUrl,
        localPlayListsController.isPlaylistOffline(id)
    )
}
