package app.personalization

import kn.c_2

/**
 * Response sent by the backend
 */
data class UserPersonalizationResponse(@c_2("marketingOptIn") val marketingOptIn: Boolean)
