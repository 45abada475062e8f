/*
 * Reports separately whether playback allows skipping and whether it allows repeating.
 */
package policy

interface PlaybackControls {
    fun isSkippable(): Boolean
    fun isRepeatable(): Boolean
}
