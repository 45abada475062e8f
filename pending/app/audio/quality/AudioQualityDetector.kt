package app.audio.quality

import nb.o1_2

interface AudioQualityDetector : o1_2 {

    fun addListener(listener: AudioQualityListener)

    fun removeListener(listener: AudioQualityListener)

    /**
     * AudioFormatDetector returns the same value for both properties.
     */
    val currentQuality: AudioQuality
    val quality: AudioQuality
}
