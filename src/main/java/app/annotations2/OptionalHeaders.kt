package app.annotations2

import javax.inject.Qualifier

/**
 * Qualifier for the extra headers sent with each request.
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class OptionalHeaders
