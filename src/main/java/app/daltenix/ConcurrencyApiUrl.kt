/*
 * Dagger qualifier marking the injected base URL string of the concurrency API.
 */
package app.daltenix

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
@MustBeDocumented
annotation class ConcurrencyApiUrl
