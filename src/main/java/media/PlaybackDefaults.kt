/*
 * Holds two fixed playback timing values: a 20-second timeout and zero delay.
 */
package media

object PlaybackDefaults {
  const val timeoutMs = 20_000L
  const val delayMs = 0L
}
