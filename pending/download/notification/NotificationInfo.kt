package download.notification

import app.taskstack.k0_2

/**
 * Defaults give zero, indeterminate progress with no message and no action.
 */
data class NotificationInfo(
    var progress: Int = 0,
    var indeterminate: Boolean = true,
    var progressMessage: String? = null,
    var pauseAction: k0_2.b_2? = null,
)
