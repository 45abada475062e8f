/*
 * Mutable summary of download queue state; its two task flags choose the downloads notification
 * title.
 */
package download.notification

data class DownloadsInfo(
    var totalPercentage: Float = 0f,
    var allDownloadPercentagesUnknown: Boolean = true,
    var haveDownloadedBytes: Boolean = false,
    var haveDownloadTasks: Boolean = false,
    var haveRemoveTasks: Boolean = false,
)
