/*
 * Supplies the current shuffle mode and foreground state that PlaybackAnalyticsFactory reads for
 * each event.
 */
package app.playback8

import app.analytics.ShuffleMode

interface MetadataProvider {
    val shuffleMode: ShuffleMode
    fun isForeground(): Boolean
}
