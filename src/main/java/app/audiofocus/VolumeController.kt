/*
 * Player controls used to read, duck, pause and resume playback.
 */
package app.audiofocus

interface VolumeController {
    val volume: Float
    val isPlaying2: Boolean
    fun setVolume(volume: Float)
    fun pause2()
    fun resume()
}
