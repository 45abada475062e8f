/*
 * Qualifier for the base URL String of the telemetry Retrofit client.
 */
package app.di2

@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@javax.inject.Qualifier
annotation class TelemetryApiUrl
