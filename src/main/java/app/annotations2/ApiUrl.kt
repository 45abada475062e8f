package app.annotations2

import javax.inject.Qualifier

/**
 * Qualifier for the main API base URL.
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ApiUrl
