/*
 * Classifies the playing audio as HIFI or REGULAR by sample MIME type and pushes each result to
 * registered listeners. onTracksChanged stores the first track's format and detects;
 * onMediaItemTransition resets the shared cache to REGULAR, which reopens detection; the quality
 * getters detect lazily when nothing is cached.
 */
package app.audio.quality

import timber.log.Timber
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.analytics.AnalyticsListener

internal class AudioFormatDetector : AudioQualityDetector {
    private var cachedQuality: AudioQuality? = null
    private var format: Format? = null
    private val listeners = mutableSetOf<AudioQualityListener>()

    /**
     * Detection reruns only while the cache is null or REGULAR, so a cached HIFI survives later
     * track changes until onMediaItemTransition resets it.
     */
    override fun onTracksChanged(
        eventTime: AnalyticsListener.EventTime,
        tracks: Tracks
    ) {
        // Reads only track 0 of the first group; with no groups the format becomes null and
        // detection yields REGULAR.
        format = tracks.groups.firstOrNull()?.getTrackFormat(0)
        if (cachedQuality == AudioQuality.REGULAR || cachedQuality == null) {
            val detectedQuality = detectQuality()
            Timber.d("Format changed (mime: ${format?.sampleMimeType}), quality determined as $detectedQuality")
            notifyListeners(detectedQuality)
            cachedQuality = detectedQuality
        }
    }

    private fun detectQuality(): AudioQuality {
        // Only ALAC and FLAC map to HIFI: audio/flac gives HIFI, while any other type or a missing
        // format gives REGULAR. MQA and SONY360 are never returned here.
        val format = format ?: return AudioQuality.REGULAR
        return when (format.sampleMimeType) {
            "audio/alac",
            "audio/flac" -> AudioQuality.HIFI
            else -> AudioQuality.REGULAR
        }
    }

    private fun notifyListeners(quality: AudioQuality?) {
        // Each listener gets the same value twice, first through onQualityChanged and then through
        // onQualityUpdated.
        listeners.forEach { listener ->
            listener.onQualityChanged(quality ?: AudioQuality.REGULAR)
            listener.onQualityUpdated(quality ?: AudioQuality.REGULAR)
        }
    }

    override fun onMediaItemTransition(
        eventTime: AnalyticsListener.EventTime,
        mediaItem: MediaItem?,
        reason: Int
    ) {
        // Listeners hear REGULAR before the new item's tracks arrive.
        notifyListeners(AudioQuality.REGULAR)
        cachedQuality = AudioQuality.REGULAR
    }

    override fun addListener(listener: AudioQualityListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: AudioQualityListener) {
        listeners.remove(listener)
    }

    /**
     * Notifies only on a read with nothing cached; later reads return the cache silently.
     * currentQuality goes through this getter too.
     */
    override val quality: AudioQuality
        get() = cachedQuality ?: detectQuality().also { q ->
            cachedQuality = q
            notifyListeners(q)
        }

    override val currentQuality: AudioQuality
        get() = quality
}
