/*
 * Declares asynchronous sign-up by Google token, Facebook token, or email and password, each with
 * a marketing opt-in and each returning a deferred ApiResult of SocialResponse.
 */
package auth3

import result.ApiResult
import kotlinx.coroutines.Deferred
import app.social.SocialResponse

interface RegistrationApi {
    /**
     * The email argument defaults to null, so callers may leave it out.
     */
    fun registerByGoogle(
        token: String,
        marketingOptIn: Boolean,
        email: String? = null
    ): Deferred<ApiResult<SocialResponse>>

    fun registerByFacebook(
        facebookToken: String,
        marketingOptIn: Boolean,
        email: String? = null
    ): Deferred<ApiResult<SocialResponse>>

    fun registerByEmail(
        email: String,
        password: String,
        marketingOptIn: Boolean
    ): Deferred<ApiResult<SocialResponse>>
}
