package app.annotations2

import javax.inject.Qualifier

/**
 * Qualifier for the catalogue base URL.
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class CatalogUrl
