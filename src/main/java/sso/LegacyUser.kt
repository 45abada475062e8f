package sso

/**
 * The signed-in user as the legacy API knows it, read from the claims of the access token: the
 * legacy token, the user id (subject), email, the legacy login guid and the identity provider.
 */
data class LegacyUser(
    val legacyAccessToken: String,
    val userName: String,
    val emailAddress: String,
    val loginId: String,
    val identityProvider: String
) {
    val userId: String get() = userName

    val token: String get() = legacyAccessToken

    val guid: String get() = loginId
}
