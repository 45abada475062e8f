package app.annotations2

import javax.inject.Qualifier

/**
 * Qualifier for the catalogue base URL for signed-in calls.
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class AuthorizedCatalogUrl
