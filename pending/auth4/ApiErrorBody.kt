package auth4

import kn.c_2

/**
 * Object that represents a generic error from API
 */
data class ApiErrorBody(
    @c_2("error") val error: String?
)
