/*
 * Identifiers for the download service's foreground notification and its channel.
 */
package app.download2

const val NOTIFICATION_ID = 7654
const val CHANNEL_NAME = "Download notification"
