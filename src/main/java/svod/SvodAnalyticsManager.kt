package svod

import core.TextProvider
import dagger.Lazy
import logging.Logger
import net.bravatec.analytics.svod.SvodReport
import reports.SvodReportDao
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * SVOD reports: each chapter start of an SVOD video is kept in the analytics database and sent to
 * the reporting API; reports the API has taken are deleted, the others are sent again on the next
 * start. Database and network work runs on one background thread, in order.
 */
class SvodAnalyticsManager(
    private val svodReportDao: Lazy<SvodReportDao>,
    private val svodAnalyticsService: Lazy<SvodAnalyticsService>,
    private val platformName: Lazy<String>,
    private val userInfo: Lazy<TextProvider>,
    private val executor: Executor = Executors.newSingleThreadExecutor(),
) {

    fun initialize() {
        executor.execute { sendStoredReports() }
    }

    fun trackChapterStarted(showId: String?, chapterName: String?, chapterMarker: Long, playInitSeconds: Long) {
        executor.execute {
            val userId = runCatching { userInfo.get().userId }.getOrNull()
            svodReportDao.get().insert(
                SvodReport(
                    showId = showId,
                    chapterName = chapterName,
                    chapterMarker = chapterMarker.toString(),
                    playInitDateTime = playInitSeconds.toString(),
                    userId = userId,
                )
            )
            sendStoredReports()
        }
    }

    private fun sendStoredReports() {
        try {
            val reports = svodReportDao.get().getAll()
            if (reports.isEmpty()) return
            val platform = platformName.get()
            val body = reports.map {
                SvodReportBody(platform, it.userId, it.showId, it.chapterName, it.chapterMarker, it.playInitDateTime)
            }
            val response = svodAnalyticsService.get().sendReports(body).execute()
            if (response.isSuccessful) {
                svodReportDao.get().delete(reports)
            } else {
                Logger.log("SVOD reports not taken: %s", response.code())
            }
        } catch (e: Exception) {
            Logger.logException(e, "SVOD reports not sent")
        }
    }
}
