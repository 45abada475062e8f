package personalization

import kn.c_2

/**
 * Request body carrying only the user's marketing opt-in choice.
 */
data class UserPersonalizationRequest(
    @c_2("marketingOptIn") val marketingOptIn: Boolean,
)
