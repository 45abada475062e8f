/*
 * Runs network work on CastClient's networkScope, either as a suspend block or as a Deferred
 * Retrofit call converted to an ApiResult.
 */
package app.apiresult

import app.util2.CastClient
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import result.ApiResult
import retrofit2.Response

object RequestUtils {


    suspend fun <T> executeSuspend(action: suspend () -> ApiResult<T>): ApiResult<T> {
        return kotlinx.coroutines.withContext(CastClient.networkScope.coroutineContext) {
            action()
        }
    }

    suspend fun <T> requestAsync(
        tag: String,
        execute: suspend () -> Response<T>
    ): Deferred<ApiResult<T>> =
        CastClient.networkScope.async {
            RetrofitResponseUtils.execute(tag) { execute() }.await()
        }

}
