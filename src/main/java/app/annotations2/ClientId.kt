package app.annotations2

import javax.inject.Qualifier

/**
 * Qualifier for the OAuth client id.
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ClientId
