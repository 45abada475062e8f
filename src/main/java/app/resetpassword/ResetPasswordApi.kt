/*
 * Declares the suspending Retrofit POST endpoint that sends a password reset request with an email
 * body.
 */
package app.resetpassword

import account.EmailRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ResetPasswordApi {
    @POST("/api/v1/password/reset")
    suspend fun resetPassword(
        @Body request: EmailRequest,
    ): Response<Void>
}
