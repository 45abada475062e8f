package notification

/**
 * The progress bar of a notification: a percent from 0 to 100, or an indeterminate bar.
 */
data class NotificationProgress(val percent: Int, val indeterminate: Boolean)
