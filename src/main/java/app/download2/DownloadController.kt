/*
 * Declares the download operations the rest of the app calls: queueing, resuming, restarting,
 * cancelling and looking up ExoPlayer downloads, deleting a track's file, setting run requirements
 * and stopping the service. The suspend members need a coroutine, and findDownload and
 * deleteTrackFile declare IOException.
 */
package app.download2

import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.scheduler.Requirements
import com.google.android.exoplayer2.offline.DownloadCursor
import java.io.File
import java.io.IOException

interface DownloadController {
    fun resumeAll()
    fun addDownload(downloadRequest: DownloadRequest)
    fun getDownloads(): List<Download>
    @Throws(IOException::class)
    fun findDownload(contentId: String): Download?
    fun restartDownloads()
    suspend fun getDownload(contentId: String): Download?
    suspend fun startDownloads()
    suspend fun getDownloadsByStates(states: IntArray): DownloadCursor
    fun cancelDownload(contentId: String)
    @Throws(IOException::class)
    fun deleteTrackFile(file: File, trackId: String)
    fun stopService()
    fun setRequirements(requirements: Requirements)
}
