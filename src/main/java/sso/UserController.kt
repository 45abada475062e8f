package sso

import kotlinx.coroutines.Deferred
import result.ApiResult

/** The signed-in user's legacy token, for the legacy requests. AuthorizationService is one. */
interface UserController {
    fun getAccessToken(): String?

    fun provideLegacyUserToken(): Deferred<ApiResult<LegacyUser>>

    /** The signed-in user's email; null when no one is signed in. */
    val email: String?
}
