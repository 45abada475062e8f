/*
 * Mutable state for progress notifications; progress is read against a maximum of 100.
 */
package download.notification

import androidx.core.app.NotificationCompat

data class NotificationInfo(
    var progress: Int = 0,
    var indeterminate: Boolean = true,
    var progressMessage: String? = null,
    var pauseAction: NotificationCompat.Action? = null,
)
