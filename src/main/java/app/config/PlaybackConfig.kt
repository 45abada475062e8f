/*
 * Holds compile-time constants for playback tracking: the database name, source and platform tags,
 * a date pattern, and the limits on batching, retries, intervals and retention.
 */
package app.config

object PlaybackConfig {
    const val schemaVersion: Int = 9

    const val databaseName: String = "playback_tracker_db"

    const val telemetrySource: String = "AcmeMedia.Telemetry.Playback"
    const val dateFormat: String = "yyyy-MM-dd'T'HH:mm:ssZZZZZ"
    const val appSource: String = "androidapp"
    const val androidPlatform: String = "android"
    const val chromecastPlatform: String = "chromecast"

    const val maxBatchSize: Int = 100
    const val maxRetries: Int = 2
    /**
     * 60 * 1000 ms, one minute.
     */
    const val flushIntervalMs: Long = 60 * 1000L
    const val retryDelayMs: Long = 200L
    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms, one day, computed as a Long because of the L suffix.
     */
    const val retentionMs: Long = 24 * 60 * 60 * 1000L
    const val sampleRateLimit: Int = 1000
    const val eventQueueLimit: Int = 1000
}
