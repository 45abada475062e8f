package app.di2

/**
 * Qualifier marking the CoroutineScope that DefaultPlaybackTelemetryTracker receives as processorScope.
 */
@Retention(AnnotationRetention.RUNTIME)
@javax.inject.Qualifier
annotation class ProcessorScope
