/*
 * Runs the three sign-up calls the same way: each builds its request body and hands the Retrofit
 * call to register, which executes it asynchronously on the network scope. A response whose error
 * body parses as a SocialErrorResponse becomes an ExceptionError carrying SocialErrorException.
 * Any other result, success or unparsed error, is returned unchanged.
 */
package register

import app.apiresult.RetrofitResponseUtils
import app.register.EmailRegister
import app.register.FacebookRegister
import app.register.GoogleRegister
import app.social.SocialErrorResponse
import app.social.SocialResponse
import app.util2.CastClient
import auth3.RegistrationApi
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import net.bravatec.api.register.result.SocialErrorException
import result.ApiResult
import retrofit2.Response

/**
 * Sign-up calls. A refusal that names its reason (a problem body with a type) comes back as a
 * SocialErrorException, which the registration screen turns into its message.
 */
class DefaultRegisterService(private val api: RegisterApi) : RegistrationApi {
    override fun registerByGoogle(token: String, marketingOptIn: Boolean, email: String?): Deferred<ApiResult<SocialResponse>> =
        register("register by Google") { api.registerByGoogle(GoogleRegister(token, marketingOptIn, email)) }

    override fun registerByFacebook(facebookToken: String, marketingOptIn: Boolean, email: String?): Deferred<ApiResult<SocialResponse>> =
        register("register by Facebook") { api.registerByFacebook(FacebookRegister(facebookToken, marketingOptIn, email)) }

    override fun registerByEmail(email: String, password: String, marketingOptIn: Boolean): Deferred<ApiResult<SocialResponse>> =
        register("register by email") { api.registerByEmail(EmailRegister(email, password, marketingOptIn)) }

    private fun register(tag: String, call: suspend () -> Response<SocialResponse>): Deferred<ApiResult<SocialResponse>> =
        CastClient.networkScope.async {
            // await suspends only inside the async block, so callers get a Deferred at once while
            // the network work runs on networkScope.
            val result = RetrofitResponseUtils.execute(tag, call).await()
            // Only error responses are parsed; when parsing yields nothing, the original result
            // passes through.
            val problem = (result as? ApiResult.ErrorResponse)?.parseBody(SocialErrorResponse::class.java)
            if (problem != null) ApiResult.ExceptionError(SocialErrorException(problem)) else result
        }
}
