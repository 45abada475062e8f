package app.di2

/**
 * Qualifier marking the r0_2 that DefaultPlaybackTelemetryTracker receives as processorScope.
 */
@Retention(AnnotationRetention.RUNTIME)
@javax.inject.Qualifier
annotation class ProcessorScope
