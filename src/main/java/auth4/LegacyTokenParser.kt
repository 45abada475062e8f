package auth4

import app.session.DecodedPayloadData
import timber.log.Timber
import com.auth0.android.jwt.DecodeException
import com.auth0.android.jwt.JWT

/**
 * Parses the legacy token data from a JWT payload.
 */
object LegacyTokenParser {
    private const val LEGACY_TOKEN_CLAIM = "legacy_token"
    private const val SUBJECT_CLAIM = "sub"
    private const val EMAIL_CLAIM = "email"
    private const val LEGACY_UGUID_CLAIM = "legacy_uguid"
    private const val IDP_CLAIM = "idp"
    private const val EXPIRY_CLAIM = "exp"

    /**
     * Gets a Long claim from JWT or returns 0
     */
    private fun JWT.getLongClaim(key: String): Long {
        // A missing expiry becomes 0 instead of failing the parse.
        return getClaim(key).asLong() ?: 0
    }

    /**
     * Gets a String claim from JWT or throws
     */
    private fun JWT.getStringClaim(key: String): String {
        // Throwing here makes parseLegacyToken return null when any one string claim is absent.
        return getClaim(key).asString()
            ?: throw IllegalStateException("Failed to decode $key claim from JWT")
    }

    /**
     * Decodes the token and reads its claims; returns null when a claim is missing or the token cannot be decoded
     */
    fun parseLegacyToken(token: String): DecodedPayloadData? {
        // All five string claims must be present, or no payload is produced at all.
        return try {
            val jwt = JWT(token)
            DecodedPayloadData(
                legacyToken = jwt.getStringClaim(key = LEGACY_TOKEN_CLAIM),
                sub = jwt.getStringClaim(key = SUBJECT_CLAIM),
                email = jwt.getStringClaim(key = EMAIL_CLAIM),
                legacyUguid = jwt.getStringClaim(key = LEGACY_UGUID_CLAIM),
                idp = jwt.getStringClaim(key = IDP_CLAIM),
                expirationTimeInSeconds = jwt.getLongClaim(key = EXPIRY_CLAIM),
            )
        } catch (e: IllegalStateException) {
            Timber.e(e)
            null
        } catch (e: DecodeException) {
            // A malformed token lands here, before any claim is read.
            Timber.d("token cannot be decoded ")
            null
        }
    }
}
