/*
 * Download event callbacks; empty default bodies let implementers override only the events they
 * need.
 */
package download

import com.google.android.exoplayer2.offline.Download

interface DownloadListener {

    fun onDownloadChanged(download: Download, finalException: Exception?) {}

    fun onDownloadRemoved(download: Download) {}

    fun onDownloadsChanged(downloads: List<Download>) {}

}
