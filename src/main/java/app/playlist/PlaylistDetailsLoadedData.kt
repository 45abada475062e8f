/*
 * Holds the state of a loaded playlist details screen and builds it from a PlaylistContainer.
 * toLoadedData asks OfflineLibraryManager about each track and about the whole playlist to set
 * download flags. The same container also yields the header, a media container and an AlbumItem
 * used for sharing. getItems flattens the header and tracks into one list.
 */
package app.playlist

import app.container.PlaylistContainer
import app.content.AlbumItem
import app.converter.toContainerModel
import app.core.LoadStatus
import app.playlist.model.ListItem
import app.playlist.model.PlaylistHeaderData
import app.tracks.TrackData
import net.bravatec.livephish.core.OfflineLibraryManager
import net.bravatec.livephish.player.MediaContainer
import java.util.Date

data class PlaylistDetailsLoadedData(
    val playlistId: String,
    val header: PlaylistHeaderData = EMPTY_HEADER,
    val tracks: List<TrackData> = emptyList(),
    val mediaContainer: MediaContainer? = null,
    val shareablePlaylist: AlbumItem? = null,
    val downloadStatus: DownloadStatus = DownloadStatus.NotDownloaded
) {
    /**
     * toLoadedData only ever sets NotDownloaded or Downloaded; InProgress carries a progress value
     * and still counts as a download in hasDownload.
     */
    sealed class DownloadStatus {
        object NotDownloaded : DownloadStatus()

        data class InProgress(val progress: Int) : DownloadStatus()

        object Downloaded : DownloadStatus()
    }

    // Header first, then the tracks.
    fun getItems(): List<ListItem> = mutableListOf<ListItem>(header).also { items ->
        items.addAll(tracks)
    }

    // True for any status other than NotDownloaded.
    fun hasDownload(): Boolean =
        downloadStatus.let { status ->
            status != DownloadStatus.NotDownloaded
        }
}

private val EMPTY_HEADER = PlaylistHeaderData("", "", 0, emptyList(), false)

/**
 * isShared is passed into the header and also turns off hasOptionsMenu on every track. A track's
 * trackInfo is LoadStatus.SUCCESSFUL when OfflineLibraryManager reports it as downloaded and null
 * otherwise.
 */
fun PlaylistContainer.toLoadedData(
    localPlayListsController: OfflineLibraryManager,
    isShared: Boolean = false
): PlaylistDetailsLoadedData = PlaylistDetailsLoadedData(
    playlistId = id,
    header = toHeaderData(isShared),
    mediaContainer = toMediaContainer(),
    tracks = tracks.map { track ->
        track.toContainerModel().copy(
            trackInfo = if (localPlayListsController.isTrackDownloaded(track)) LoadStatus.SUCCESSFUL else null,
            hasOptionsMenu = !isShared
        )
    },
    shareablePlaylist = toShareable(),
    downloadStatus = if (localPlayListsController.isPlaylistOffline(id)) {
        PlaylistDetailsLoadedData.DownloadStatus.Downloaded
    } else {
        PlaylistDetailsLoadedData.DownloadStatus.NotDownloaded
    }
)

// Uses up to four distinct track images for the header artwork.
private fun PlaylistContainer.toHeaderData(isShared: Boolean): PlaylistHeaderData {
    // Tracks without an imageUrl are skipped and duplicates are dropped before the limit, so
    // images a, b, a, c, d, e become a, b, c, d.
    val images = tracks.mapNotNull { it.imageUrl }.distinct().take(4)
    return PlaylistHeaderData(name, durationString, size(), images, isShared)
}

/**
 * The AlbumItem is built from the playlist with an empty artistName, while date and itemUrl start
 * as null. The track count is read once, when the object is created.
 */
private fun PlaylistContainer.toShareable(): AlbumItem = object : AlbumItem {
    private val tracksNumber: Int = this@toShareable.tracks.size
    override fun getTracksNumber(): Int = tracksNumber
    override val id: String = this@toShareable.id
    override val title: String? = this@toShareable.name
    override val artistName: String = ""
    override var date: Date? = null
    override val imageUrl: String? = this@toShareable.imageUrl
    override var itemUrl: String? = null
    override val duration: Int = this@toShareable.totalRunningTime
}
