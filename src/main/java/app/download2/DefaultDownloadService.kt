/*
 * Runs the ExoPlayer download service in the foreground and builds its progress notification. Add
 * and remove intents are handled in IO coroutines that keep pendingContentIds in step with the
 * track ids the DAO reports. Each notification refresh summarizes the download list, updates
 * activeTrackIds, and passes started downloads to the listener manager. It then derives an overall
 * percentage from those sets. All coroutines belong to serviceJob, which onDestroy cancels before
 * the base service shuts down.
 */
package app.download2

import android.app.Notification
import android.content.Intent
import app.db.model.OfflineState
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.scheduler.Scheduler
import dagger.hilt.android.AndroidEntryPoint
import dao.TrackDao
import download.DownloadListenerManager
import download.notification.DownloadNotificationHelper
import download.notification.DownloadsInfo
import download.notification.NotificationInfo
import kotlinx.coroutines.CoroutineScope
import logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import net.bravatec.livephish.R
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Collections
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToInt

/**
 * Passes the foreground notification id, a 1000 ms notification refresh interval, the channel id,
 * its name resource and 0 for no channel description.
 */
@AndroidEntryPoint
class DefaultDownloadService : DownloadService(
    NOTIFICATION_ID,
    1000L,
    CHANNEL_NAME,
    R.string.download_channel_name,
    0
), CoroutineScope {
    @Inject
    lateinit var jobScheduler: Scheduler

    @Inject
    lateinit var notificationFactory: DownloadNotificationHelper

    @Inject
    lateinit var downloadComponent: DownloadManagerFactory

    @Inject
    lateinit var downloadTracker: DownloadListenerManager

    @Inject
    lateinit var downloadRepository: TrackDao

    private val serviceJob = SupervisorJob()
    /**
     * SupervisorJob keeps one failed add or remove coroutine from cancelling the others; launches
     * that pass no dispatcher run on the main thread.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + serviceJob
    /**
     * Synchronized because IO coroutines write it while notification refreshes read its size.
     */
    private val pendingContentIds = Collections.synchronizedSet(mutableSetOf<String>())
    /**
     * Touched only from the notification refresh path, so it is not wrapped like
     * pendingContentIds.
     */
    private val activeTrackIds = hashSetOf<String>()

    override fun getDownloadManager() = downloadComponent.getDownloadManager()

    override fun getScheduler() = jobScheduler

    override fun onDestroy() {
        serviceJob.cancel()
        super.onDestroy()
    }

    /**
     * The custom actions start a coroutine and return immediately, and super.onStartCommand still
     * runs for every intent, so the base service also sees these actions.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_ADD_DOWNLOAD -> launch(Dispatchers.IO) {
                handleAddDownloadAction(intent)
            }

            ACTION_REMOVE_DOWNLOAD -> launch(Dispatchers.IO) {
                handleRemoveDownloadAction(intent)
            }
        }

        return super.onStartCommand(intent, flags, startId)
    }

    override fun getForegroundNotification(
        downloads: MutableList<Download>,
        notMetRequirements: Int
    ): Notification {
        // Only downloads that are running and have reported some progress go to listeners, so
        // queued or just-started ones are left out.
        val loadedDownloads = downloads.filter {
            it.state == Download.STATE_DOWNLOADING && it.percentDownloaded > 0f
        }
        downloadTracker.notifyDownloadsChanged(loadedDownloads)
        val summary = summarizeDownloads(downloads)
        val state = when {
            summary.haveDownloadTasks -> buildProgressState(
                downloads,
                summary,
                pendingContentIds.size
            )

            else -> NotificationInfo()
        }

        return notificationFactory.buildDownloadsNotification(
            R.drawable.ic_download,
            null,
            null,
            summary,
            state
        )
    }

    /**
     * Builds the overall percentage as (finished tracks × 100 + summed percentages of running
     * ones) / pending count. For example, 5 active ids, 2 of them loading at 30% and 50%, and 5
     * pending give loadedCount 3 and (300 + 80) / 5 = 76, shown as "3/5 (76.00%)".
     */
    private fun buildProgressState(
        downloads: List<Download>,
        downloadsInfo: DownloadsInfo,
        totalDownloadCount: Int
    ): NotificationInfo {
        val state = NotificationInfo()
        var destinationLoadingCount = 0
        var progress = 0f
        downloads.forEach {
            // Because && binds tighter than ||, this counts every running download, plus queued
            // ones whose stopReason equals the STATE_QUEUED constant.
            if (it.state == Download.STATE_DOWNLOADING || it.state == Download.STATE_QUEUED && it.stopReason == Download.STATE_QUEUED) {
                destinationLoadingCount++
            }
        }
        var loadedCount = activeDownloadCount() - destinationLoadingCount
        if (totalDownloadCount > 0) {
            progress =
                ((loadedCount * 100) + downloadsInfo.totalPercentage) / totalDownloadCount
        }
        // Going through the float's string keeps the displayed value to two decimals with half-up
        // rounding, so 76.125 shows as 76.13.
        var progressRounded = BigDecimal(progress.toString()).setScale(2, RoundingMode.HALF_UP)
        // The bar is indeterminate only when no running download has a known percentage but bytes
        // have already arrived.
        var indeterminate =
            downloadsInfo.allDownloadPercentagesUnknown && downloadsInfo.haveDownloadedBytes

        // Inconsistent counts: log the state, show the download as complete and indeterminate
        if (progressRounded > BigDecimal.valueOf(100)) {
            val downloadStates =
                downloads.joinToString(",") { "track id ${it.request.id} state ${it.state} percentDownloaded ${it.percentDownloaded}" }
            val errorMessage =
                "Wrong progress size, can't be more than 100. Additional info about state - loadingCount $destinationLoadingCount, loadedCount $loadedCount, totalDownloadCount $totalDownloadCount, progressRounded $progressRounded, downloads state to progress $downloadStates"
            Logger.d(errorMessage)
            loadedCount = totalDownloadCount
            progressRounded = BigDecimal.valueOf(100)
            progress = 100f
            indeterminate = true
        }

        // The notification bar takes a whole number, while the message keeps the two-decimal
        // value.
        state.progress = progress.roundToInt()
        state.indeterminate = indeterminate
        state.progressMessage = "$loadedCount/$totalDownloadCount ($progressRounded%)"
        return state
    }

    /**
     * Also updates activeTrackIds as a side effect. It drops ids being removed and adds running,
     * restarting and unstopped queued ones. Completed downloads are neither added nor dropped, so
     * ids that were active earlier still count as finished in buildProgressState. Repeated
     * refreshes do not inflate the count, since the set ignores duplicates.
     */
    private fun summarizeDownloads(downloads: MutableList<Download>): DownloadsInfo {
        val info = DownloadsInfo()
        for (item in downloads) {
            when (item.state) {
                Download.STATE_REMOVING -> {
                    activeTrackIds.remove(item.request.id)
                    info.haveRemoveTasks = true
                }

                Download.STATE_DOWNLOADING, Download.STATE_RESTARTING -> {
                    activeTrackIds.add(item.request.id)
                    info.haveDownloadTasks = true
                    // Downloads with C.PERCENTAGE_UNSET are left out of the sum, so an unknown
                    // percentage adds nothing rather than a negative value.
                    if (item.percentDownloaded != C.PERCENTAGE_UNSET.toFloat()) {
                        info.allDownloadPercentagesUnknown = false
                        info.totalPercentage = info.totalPercentage + item.percentDownloaded
                    }
                    info.haveDownloadedBytes = info.haveDownloadedBytes || item.bytesDownloaded > 0
                }

                // Only queued downloads that are not stopped count as active
                Download.STATE_QUEUED -> {
                    if (item.stopReason == Download.STOP_REASON_NONE) {
                        activeTrackIds.add(item.request.id)
                        info.haveDownloadTasks = true
                    }
                }
            }
        }
        return info
    }

    private fun activeDownloadCount(): Int = activeTrackIds.size

    /**
     * Returns early on a missing request or an id already pending. Otherwise it merges in every
     * track the DAO lists as Loading. The request's own id enters the set only if the DAO lists
     * it.
     */
    private suspend fun handleAddDownloadAction(intent: Intent) {
        val request = intent.getParcelableExtra<DownloadRequest>(KEY_DOWNLOAD_REQUEST) ?: return
        if (pendingContentIds.contains(request.id)) return
        val queuedIds =
            downloadRepository.getTrackIdsByOfflineStates(listOf(OfflineState.Loading)).toSet()
        if (pendingContentIds.isEmpty() || !pendingContentIds.containsAll(queuedIds)) {
            pendingContentIds.addAll(queuedIds)
        }
    }

    /**
     * Acts only when the id is pending. It then prunes every pending id that the DAO no longer
     * lists as Loading or Loaded. The removed id itself stays while the DAO still lists it.
     */
    private suspend fun handleRemoveDownloadAction(intent: Intent) {
        val removeId = intent.getStringExtra(KEY_CONTENT_ID) ?: return
        if (!pendingContentIds.contains(removeId)) return
        val queuedContentIds =
            downloadRepository.getTrackIdsByOfflineStates(listOf(OfflineState.Loading, OfflineState.Loaded))
                .toSet()
        pendingContentIds.removeIf { contentId -> !queuedContentIds.contains(contentId) }
    }
}
