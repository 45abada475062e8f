/*
 * Player queries that BasePlaybackProcessor makes on the main dispatcher.
 */
package playback.telemetry.processor

interface PlayerDelegate {
    fun getCurrentPosition(): Long
    fun isPlaying(): Boolean
}
