/*
 * Bridges a DownloadController to ExoPlayer's download stack in two ways. Commands that change
 * downloads, such as adding, removing, resuming or setting requirements, go as intents to
 * DefaultDownloadService through DownloadService's static senders, so the service carries them out
 * later. Failures in sending these commands are only logged. Queries and direct writes instead use
 * the injected DownloadManager's download index, and the suspending ones switch to Dispatchers.IO.
 */
package app.download2

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.DownloadService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import com.google.android.exoplayer2.offline.DownloadProgress
import com.google.android.exoplayer2.offline.WritableDownloadIndex
import com.google.android.exoplayer2.scheduler.Requirements
import timber.log.Timber

class DefaultDownloadManager(
    private val context: Context,
    private val downloadManager: DownloadManager
) : DownloadController {
    override fun cancelDownload(contentId: String) {
        try {
            // The final true asks for the service to be started in the foreground, and every
            // sender in this class passes the same flag.
            DownloadService.sendRemoveDownload(
                context, DefaultDownloadService::class.java, contentId, true
            )
        } catch (e: Exception) {
            Timber.e(e, "Failed to remove download")
        }
    }

    override fun setRequirements(requirements: Requirements) {
        try {
            DownloadService.sendSetRequirements(
                context, DefaultDownloadService::class.java, requirements, true
            )
        } catch (e: Exception) {
            Timber.e(e, "Failed to set download requirements")
        }
    }

    override fun stopService() {
        try {
            // This stops the download service.
            context.stopService(Intent(context, DefaultDownloadService::class.java))
        } catch (e: Exception) {
            Timber.e(e, "Failed to stop download service")
        }
    }

    override suspend fun startDownloads()
            = withContext(Dispatchers.IO) {
        downloadManager.downloadIndex.let {
            // Only a writable index gets the call; any other index makes this a no-op.
            if (it is WritableDownloadIndex) {
                // Sets STOP_REASON_NONE on the downloads stored in the index by writing the index
                // directly, not by sending a command to the service.
                it.setStopReason(Download.STOP_REASON_NONE)
            }
        }
    }

    override suspend fun getDownloadsByStates(states: IntArray) =
        withContext(Dispatchers.IO) {
            // The spread passes each requested state as a vararg, and the returned cursor over the
            // index is left to the caller to close.
            downloadManager.downloadIndex.getDownloads(*states)
        }

    // Registers an already present file as a completed download.
    @Throws(IOException::class)
    override fun deleteTrackFile(file: File, trackId: String) {
        val index = downloadManager.downloadIndex
        // Any index that is not writable returns silently and leaves the file unregistered.
        if (index !is WritableDownloadIndex)
            return

        val uri = Uri.fromFile(file)
        val request = DownloadRequest.Builder(trackId, uri).build()
        // Progress and content length both come from file.length(), so a 5,000,000-byte file is
        // stored as 5,000,000 of 5,000,000 bytes at 100 percent.
        val progress = DownloadProgress().apply {
            percentDownloaded = 100f
            bytesDownloaded = file.length()
        }
        // After the state come the start time (now), update time 0, content length, stop reason 0
        // and failure reason 0.
        val download = Download(
            request,
            Download.STATE_COMPLETED,
            System.currentTimeMillis(),
            0,
            file.length(),
            0,
            0,
            progress
        )

        // Adds the entry or replaces one with the same trackId, and any IOException from the write
        // propagates to the caller.
        index.putDownload(download)
    }

    override suspend fun getDownload(id: String) =
            withContext(Dispatchers.IO) {
        // Yields null when the index has no download with this id.
        downloadManager.downloadIndex.getDownload(id)
    }

    override fun restartDownloads() {
        try {
            // Sends a remove-all command, so the service drops every download and its data.
            DownloadService.sendRemoveAllDownloads(
                context, DefaultDownloadService::class.java, true
            )
        } catch (e: Exception) {
            Timber.e(e, "Failed to remove all downloads")
        }
    }

    override fun resumeAll() {
        try {
            // Resumes all downloads.
            DownloadService.sendResumeDownloads(
                context, DefaultDownloadService::class.java, true
            )
        } catch (e: Exception) {
            Timber.e(e, "Failed to resume all downloads")
        }
    }

    override fun addDownload(downloadRequest: DownloadRequest) {
        try {
            DownloadService.sendAddDownload(
                context, DefaultDownloadService::class.java, downloadRequest, true
            )
        } catch (e: Exception) {
            Timber.e(e, "Failed to add download")
        }
    }

    /**
     * Reads the manager's in-memory list of the downloads it is tracking, not the stored index.
     */
    override fun getDownloads(): List<Download> = downloadManager.currentDownloads

    /**
     * Unlike getDownload, this reads the index on the caller's thread, and its IOException reaches
     * the caller.
     */
    @Throws(IOException::class)
    override fun findDownload(contentId: String): Download? = downloadManager.downloadIndex.getDownload(contentId)
}
