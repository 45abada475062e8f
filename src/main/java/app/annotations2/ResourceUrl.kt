package app.annotations2

import javax.inject.Qualifier

/**
 * Qualifier for the resource server base URL.
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ResourceUrl
