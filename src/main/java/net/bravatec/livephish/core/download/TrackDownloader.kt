package net.bravatec.livephish.core.download

import android.net.Uri
import android.os.Handler
import android.os.Looper
import app.download2.DownloadManagerFactory
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadRequest
import model.Track
import timber.log.Timber

/**
 * Downloads one track into the encrypted download cache through the app's DownloadManager and
 * waits for the result on the calling thread.
 */
class TrackDownloader(private val downloads: DownloadManagerFactory) {
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Returns true once the download completed, false when it failed or was removed.
     */
    fun downloadTrackBlocking(track: Track, url: String, user: String, onProgress: (Int) -> Unit): Boolean {
        // The DownloadManager is built and driven on the main thread, which its callbacks use.
        mainHandler.post {
            val manager = downloads.getDownloadManager()
            manager.addDownload(DownloadRequest.Builder(track.id, Uri.parse(url)).build())
            manager.resumeDownloads()
        }
        Timber.d("Downloading track %s for %s", track.id, user)
        var reported = -1
        while (true) {
            Thread.sleep(POLL_INTERVAL_MS)
            val download = downloads.getDownloadManager().downloadIndex.getDownload(track.id) ?: continue
            when (download.state) {
                Download.STATE_COMPLETED -> {
                    onProgress(100)
                    return true
                }
                Download.STATE_FAILED, Download.STATE_REMOVING -> return false
            }
            val percent = download.percentDownloaded.toInt()
            if (percent >= 0 && percent != reported) {
                reported = percent
                onProgress(percent)
            }
        }
    }

    private companion object {
        const val POLL_INTERVAL_MS = 200L
    }
}
