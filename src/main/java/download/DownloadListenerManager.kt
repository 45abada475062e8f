/*
 * Relays ExoPlayer download manager events to registered DownloadListener objects. Listeners are
 * held through weak references, so registering one does not keep it alive. Changes are forwarded
 * only for terminal states, while removals are always forwarded. notifyDownloadsChanged is driven
 * by its caller rather than by the download manager. The copy-on-write list lets loops run while
 * listeners are added or removed.
 */
package download

import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Manages notifications to DownloadListener.
 *
 * @see [DownloadManager]
 */
class DownloadListenerManager : DownloadManager.Listener {
    /**
     * A collected listener makes get() return null, so the ?. calls below skip it.
     */
    private val listeners: CopyOnWriteArrayList<WeakReference<DownloadListener>> = CopyOnWriteArrayList()

    override fun onDownloadChanged(downloadManager: DownloadManager, download: Download, finalException: Exception?) {
        // In ExoPlayer, terminal means completed or failed, so progress updates are not forwarded.
        if (download.isTerminalState()) {
            for (listenerReference in listeners) {
                listenerReference.get()?.onDownloadChanged(download, finalException)
            }
        }
    }

    override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) {
        for (listenerReference in listeners) {
            listenerReference.get()?.onDownloadRemoved(download)
        }
    }

    fun addListener(listener: DownloadListener) {
        var oldListener: WeakReference<DownloadListener>? = null
        for (ref in listeners) {
            // Compares the referenced listener, so registering the same listener twice keeps a
            // single entry.
            if (ref.get() == listener) {
                oldListener = ref
                break
            }
        }
        if (oldListener == null) {
            listeners.add(WeakReference(listener))
        }
    }

    fun notifyDownloadsChanged(downloads: List<Download>) {
        for (listenerReference in listeners) {
            listenerReference.get()?.onDownloadsChanged(downloads)
        }
    }

    fun removeListener(listener: DownloadListener) {
        val toRemove: MutableList<WeakReference<DownloadListener>> =
            ArrayList()
        // Gathers all matches first and then removes them together, so every entry for this
        // listener is dropped.
        for (ref in listeners) {
            if (ref.get() == listener) {
                toRemove.add(ref)
            }
        }
        listeners.removeAll(toRemove)
    }
}
