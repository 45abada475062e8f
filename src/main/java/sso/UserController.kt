package sso

import kotlinx.coroutines.Deferred
import result.ApiResult

/** The signed-in user's legacy token, for the legacy (Volley) requests. */
interface UserController {
    fun getAccessToken(): String?

    fun provideLegacyUserToken(): Deferred<ApiResult<LegacyUser>>
}
