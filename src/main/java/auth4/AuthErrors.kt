package auth4

import result.ApiResult.ErrorResponse

/**
 * Known error types coming from the server
 */
const val INVALID_GRANT = "invalid_grant"

/**
 * Handles parsing of specific auth errors
 */
fun ErrorResponse<*>.isTokenExpired(): Boolean {
    // Both the 400 status and an invalid_grant body are required; an unparseable or empty body
    // gives false.
    return code == 400 && parseBody(ApiErrorBody::class.java)?.error == INVALID_GRANT
}
