/*
 * Holds a token, its type and lifetime; the type and token joined by a space form the
 * authorization value.
 */
package auth.token

public data class BearerToken(
    public val tokenType: String,
    public val accessToken: String,
    public val expiresIn: Long  //how long is valid, in seconds
) {

    public fun toAuthorizationValue(): String? {
        return "$tokenType $accessToken"
    }

    /**
     * accessToken is left out of this text.
     */
    override fun toString(): String {
        return "tokenType $tokenType, expiresIn $expiresIn "
    }
}
