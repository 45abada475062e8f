package app.offline.view

import app.playback.permissions.PlaybackPermissionsSource
import app.util.ConnectivityListener
import app.util.ConnectivityMonitor
import com.google.android.exoplayer2.offline.Download
import download.DownloadListener
import download.DownloadListenerManager
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.bravatec.livephish.core.OfflineLibraryManager

/**
 * Decides whether OfflineBar listeners show or hide. It uses connectivity, forced-offline state
 * and whether any downloads were skipped or failed.
 */
class OfflineStatusManager(
        private val connectivityMonitor: ConnectivityMonitor,
        private val localPlayListsController: OfflineLibraryManager,
        private val downloadListenerManager: DownloadListenerManager,
        private val featurePolicyProvider: PlaybackPermissionsSource
) : CoroutineScope {
    private var job: Job = Job()
    private var hasDownloads: Boolean = false
    /**
     * While true, notifyListenersOffline shows nothing, so the bar stays hidden until
     * exitOfflineMode.
     */
    private var forcedOffline: Boolean = false
    private val listeners = mutableSetOf<OfflineBar?>()

    /**
     * Work runs on IO unless moved. UI calls switch to Main inside notifyListenersOffline.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + job

    private val downloadListener = object : DownloadListener {
        override fun onDownloadChanged(download: Download, finalException: Exception?) {
            // Only refreshes hasDownloads. Listeners are not notified until the next status
            // change.
            launch {
                checkUserDownloads()
            }
        }

        override fun onDownloadRemoved(download: Download) {
            refreshStatus()
        }
    }

    private val connectivityListener = object : ConnectivityListener {
        override fun onConnected() {
            notifyListenersHidden()
        }

        override fun onDisconnected() {
            showOfflineStatus()
        }
    }

    fun addListener(listener: OfflineBar) {
        listeners.add(listener)
        // A newly added bar reflects current connectivity at once.
        refreshStatus()
    }

    fun removeListener(listener: OfflineBar) {
        listeners.remove(listener)
    }

    fun refreshStatus() {
        if (connectivityMonitor.isConnected()) {
            notifyListenersHidden()
        } else {
            showOfflineStatus()
        }
    }

    fun enterOfflineMode() {
        forcedOffline = true

        notifyListenersHidden()
    }

    fun exitOfflineMode() {
        forcedOffline = false

        refreshStatus()
    }


    fun forceShowOfflineStatus() {
        launch {
            notifyListenersOffline()
        }
    }

    fun init() {
        // hasDownloads stays false until this first check completes.
        launch {
            checkUserDownloads()
        }

        connectivityMonitor.addListener(connectivityListener)
        downloadListenerManager.addListener(downloadListener)
    }

    fun dispose() {
        connectivityMonitor.removeListener(connectivityListener)
        downloadListenerManager.removeListener(downloadListener)
    }

    private fun showOfflineStatus() {
        launch {
            // The download check finishes before notifying, so show() gets an up-to-date
            // hasDownloads.
            checkUserDownloads()
            notifyListenersOffline()
        }
    }

    private suspend fun checkUserDownloads() {
        withContext(Dispatchers.IO) {
            // The failed count is only queried when there are no skipped downloads
            hasDownloads = localPlayListsController.getSkippedDownloadCount() > 0 ||
                    localPlayListsController.getFailedDownloadCount() > 0
        }
    }

    private suspend fun notifyListenersOffline() {
        withContext(Dispatchers.Main) {
            if (forcedOffline) {
                return@withContext
            }

            listeners.forEach { listener ->
                listener?.show(hasDownloads && isDownloadsAllowed())
            }
        }
    }

    fun isDownloadsAllowed(): Boolean {
        return featurePolicyProvider.permissions.isDownloadable()
    }

    fun getHasDownloads(): Boolean {
        return hasDownloads
    }

    fun notifyListenersHidden() {
        listeners.forEach {
            it?.hide()
        }
    }
}
