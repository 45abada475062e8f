package sso

/**
 * The user that the access token's claims name: the legacy token, the subject (the user id), the
 * email, the legacy login guid and the identity provider.
 */
data class LegacyUser(
    val legacyAccessToken: String,
    val userName: String,
    val emailAddress: String,
    val loginId: String,
    val identityProvider: String
) {
    val userId: String get() = userName
    val email: String get() = emailAddress
    val guid: String get() = loginId
    val token: String get() = legacyAccessToken
}
