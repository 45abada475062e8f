/*
 * Player analytics listener that exposes the detected audio quality and lets listeners subscribe
 * to its changes.
 */
package app.audio.quality

import com.google.android.exoplayer2.analytics.AnalyticsListener

interface AudioQualityDetector : AnalyticsListener {

    fun addListener(listener: AudioQualityListener)

    fun removeListener(listener: AudioQualityListener)

    val currentQuality: AudioQuality
    val quality: AudioQuality
}
