package app.download.qualifiers

import javax.inject.Qualifier

/**
 * Marks the unique work name the download scheduler uses with WorkManager.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class WorkName
