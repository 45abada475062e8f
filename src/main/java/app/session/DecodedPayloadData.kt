/*
 * Holds fields read from a legacy token, with expiry in seconds.
 */
package app.session

data class DecodedPayloadData(
    val legacyToken: String,
    val sub: String,
    val email: String,
    val legacyUguid: String,
    val idp: String,
    val expirationTimeInSeconds: Long
)
