package register

import app.register.EmailRegister
import app.register.FacebookRegister
import app.register.GoogleRegister
import app.social.SocialResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** Creates an account: by email and password, or from a Google or Facebook sign-in. */
interface RegisterApi {
    @POST("/api/v1/users")
    suspend fun registerByEmail(@Body request: EmailRegister): Response<SocialResponse>

    @POST("/api/v1/users/google")
    suspend fun registerByGoogle(@Body request: GoogleRegister): Response<SocialResponse>

    @POST("/api/v1/users/facebook")
    suspend fun registerByFacebook(@Body request: FacebookRegister): Response<SocialResponse>
}
