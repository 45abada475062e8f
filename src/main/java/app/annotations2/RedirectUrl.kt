package app.annotations2

import javax.inject.Qualifier

/**
 * Qualifier for the OAuth redirect URL.
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class RedirectUrl
