/*
 * Holds a session's tokens and expiry, and builds the authorization string.
 */
package app.session

data class SessionInfo(
    val refreshToken: String,
    val tokenType: String,
    val accessToken: String,
    val expiresIn: Long
) {
    /**
     * Example: tokenType "Bearer" and accessToken "abc" give "Bearer abc".
     */
    fun describeToken(): String = "$tokenType $accessToken"

    // Leaves the tokens themselves out
    override fun toString(): String = "tokenType $tokenType, expiresIn $expiresIn"
}
