package rateapp

/**
 * The minimum star rating that is considered a "positive" response.
 *
 * When a user submits a rating equal to or above this value,
 * the app redirects them to the store listing.
 */
const val POSITIVE_RATING_THRESHOLD = 4.0
