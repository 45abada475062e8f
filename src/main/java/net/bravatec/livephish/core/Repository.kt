/*
 * Gives the playlist download worker one object for its steps. It finds a playlist's tracks still
 * to fetch, hands out the downloader and the stream link provider, keeps each track's progress in
 * memory while it downloads, and writes the final offline state to the database. A track has a
 * progress entry from its first updateTrackProgress until markTrackDownloadResult removes it.
 */
package net.bravatec.livephish.core

import androidx.sqlite.db.SimpleSQLiteQuery
import app.db.model.OfflineState
import app.streaming.StreamLinkProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.Track
import net.bravatec.downloaddatabase.db.DownloadDatabase
import net.bravatec.livephish.core.download.TrackDownloader
import java.util.concurrent.ConcurrentHashMap

/**
 * The playlist download worker's view of the downloads database, the downloader and the stream
 * link source.
 */
class Repository(
    private val database: DownloadDatabase,
    private val downloader: TrackDownloader,
    private val streamLinkProvider: StreamLinkProvider,
) {
    /** The last reported percent of each track being downloaded. */
    val trackProgress: Map<String, Int> get() = progress
    /**
     * A concurrent map, so progress can be written and trackProgress read on different threads;
     * trackProgress returns this same map, not a copy.
     */
    private val progress = ConcurrentHashMap<String, Int>()

    /** The playlist's tracks that are not stored offline yet, in playlist order. */
    suspend fun getNonDownloadedTracks(playlistId: Long): List<Track> = withContext(Dispatchers.IO) {
        // The IS NULL test is needed because "!= ?" is never true against NULL in SQL, so tracks
        // without an offline state would otherwise be left out. Failed tracks also come back, so
        // they are retried.
        val query = SimpleSQLiteQuery(
            "SELECT tracks.track_id FROM playlist_track INNER JOIN tracks ON playlist_track.track_id = tracks.track_id " +
                "WHERE playlist_track.playlist_id = ? AND (tracks.offline_state IS NULL OR tracks.offline_state != ?) " +
                "ORDER BY playlist_track.rowId",
            arrayOf<Any>(playlistId.toString(), OfflineState.Loaded.value),
        )
        // use closes the cursor. distinct drops repeated tracks by Track's equality and keeps the
        // first occurrence: ids a, b, a give a, b.
        database.query(query).use { cursor ->
            buildList { while (cursor.moveToNext()) add(Track(cursor.getString(0))) }.distinct()
        }
    }

    suspend fun markTrackDownloadResult(track: Track, success: Boolean) {
        // The entry is removed before the state is written, so trackProgress holds only tracks
        // that are still downloading.
        progress.remove(track.id)
        database.queueDao().updateOfflineState(track.id, if (success) OfflineState.Loaded else OfflineState.Failed)
    }

    fun updateTrackProgress(trackId: String, percent: Int) {
        progress[trackId] = percent
    }

    fun downloader(): TrackDownloader = downloader

    fun streamLinkClient(): StreamLinkProvider = streamLinkProvider
}
