/*
 * Both callbacks default to no-ops, so implementers override only what they need.
 */
package app.audio.quality

interface AudioQualityListener {
    fun onQualityUpdated(quality: AudioQuality) = Unit

    fun onQualityChanged(quality: AudioQuality) = Unit
}
