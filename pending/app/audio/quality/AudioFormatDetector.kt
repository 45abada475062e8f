package app.audio.quality

import timber.log.Timber
import com.google.android.exoplayer2.o0_2
import com.google.android.exoplayer2.q1_2
import com.google.android.exoplayer2.s0_2
import nb.o1_2
import ut.u_2

internal class AudioFormatDetector : AudioQualityDetector {
    private var cachedQuality: AudioQuality? = null
    private var format: o0_2? = null
    private val listeners = mutableSetOf<AudioQualityListener>()

    /**
     * Detection reruns only while the cache is null or REGULAR, so a cached HIFI survives later
     * track changes until r0 resets it.
     */
    override fun H(
        eventTime: o1_2.b_2,
        tracksInfo: q1_2
    ) {
        // A null at any step leaves format null, which detectQuality reports as REGULAR.
        format = u_2.D2(tracksInfo.c())?.d()?.c(0)
        if (cachedQuality == AudioQuality.REGULAR || cachedQuality == null) {
            val detectedQuality = detectQuality()
            Timber.a.a("Format changed (mime: ${format?.o}), quality determined as $detectedQuality")
            notifyListeners(detectedQuality)
            cachedQuality = detectedQuality
        }
    }

    private fun detectQuality(): AudioQuality {
        val format = format ?: return AudioQuality.REGULAR
        // Only the ALAC and FLAC MIME types count as HIFI; MQA and SONY360 are never produced
        // here.
        return when (format.o) {
            "audio/alac",
            "audio/flac" -> AudioQuality.HIFI
            else -> AudioQuality.REGULAR
        }
    }

    private fun notifyListeners(quality: AudioQuality?) {
        listeners.forEach { listener ->
            listener.onQualityChanged(quality ?: AudioQuality.REGULAR)
            listener.onQualityUpdated(quality ?: AudioQuality.REGULAR)
        }
    }

    override fun r0(
        eventTime: o1_2.b_2,
        mediaItem: s0_2?,
        reason: Int
    ) {
        // Listeners hear REGULAR even when it was already cached.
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
     * The first read detects, caches and notifies; later reads return the cache without notifying.
     */
    override val quality: AudioQuality
        get() = cachedQuality ?: detectQuality().also { q ->
            cachedQuality = q
            notifyListeners(q)
        }

    override val currentQuality: AudioQuality
        get() = quality
}
