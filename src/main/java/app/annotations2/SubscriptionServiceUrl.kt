package app.annotations2

import javax.inject.Qualifier

/**
 * Qualifier for the subscription service base URL.
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class SubscriptionServiceUrl
