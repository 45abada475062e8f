package register

import app.apiresult.RetrofitResponseUtils
import app.register.EmailRegister
import app.register.FacebookRegister
import app.register.GoogleRegister
import app.social.SocialResponse
import auth3.RegistrationApi
import kotlinx.coroutines.Deferred
import result.ApiResult

class DefaultRegisterService(private val api: RegisterApi) : RegistrationApi {
    override fun registerByGoogle(token: String, marketingOptIn: Boolean, email: String?): Deferred<ApiResult<SocialResponse>> =
        RetrofitResponseUtils.execute("register by Google") { api.registerByGoogle(GoogleRegister(token, marketingOptIn, email)) }

    override fun registerByFacebook(facebookToken: String, marketingOptIn: Boolean, email: String?): Deferred<ApiResult<SocialResponse>> =
        RetrofitResponseUtils.execute("register by Facebook") { api.registerByFacebook(FacebookRegister(facebookToken, marketingOptIn, email)) }

    override fun registerByEmail(email: String, password: String, marketingOptIn: Boolean): Deferred<ApiResult<SocialResponse>> =
        RetrofitResponseUtils.execute("register by email") { api.registerByEmail(EmailRegister(email, password, marketingOptIn)) }
}
