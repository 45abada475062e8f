package auth3

import result.ApiResult
import app.deferred.DeferredValue
import app.social.SocialResponse

/**
 * Each sign-up returns a deferred result; social sign-ups may omit email, which then defaults to
 * null.
 */
interface RegistrationApi {
    fun registerByGoogle(
        token: String,
        marketingOptIn: Boolean,
        email: String? = null
    ): DeferredValue<ApiResult<SocialResponse>>

    fun registerByFacebook(
        facebookToken: String,
        marketingOptIn: Boolean,
        email: String? = null
    ): DeferredValue<ApiResult<SocialResponse>>

    fun registerByEmail(
        email: String,
        password: String,
        marketingOptIn: Boolean
    ): DeferredValue<ApiResult<SocialResponse>>
}
