package app.di2

/**
 * Qualifier that keeps the telemetry base URL String apart from other injected Strings.
 */
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@mt.d_2
annotation class TelemetryApiUrl
