package app.annotations2

import javax.inject.Qualifier

/**
 * Qualifier for the stash and follow service base URL.
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class TorraNorUrl
