/*
 * Resets a password by wrapping the email in a request body and sending it through the Retrofit
 * API via RetrofitResponseUtils.
 */
package app.resetpassword

import account.EmailRequest
import app.apiresult.RetrofitResponseUtils
import account.ResetPasswordService
import result.ApiResult

class DefaultResetPasswordService(private val service: ResetPasswordApi) :
    ResetPasswordService {
    /**
     * The execute result is awaited, so callers receive the ApiResult directly.
     */
    override suspend fun resetPassword(email: String): ApiResult<Void> = RetrofitResponseUtils.execute("reset password") {
        service.resetPassword(EmailRequest(email))
    }.await()
}
