package app.apiresult

import app.util2.CastClient
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import result.ApiResult
import retrofit2.Response
import timber.log.Timber

/**
 * Runs a Retrofit call on the network scope and turns its response into an ApiResult: a success
 * with the body, an ErrorResponse for a non-success status, a Failure when the call threw.
 */
object RetrofitResponseUtils {
    fun <T> execute(tag: String, call: suspend () -> Response<T>): Deferred<ApiResult<T>> =
        CastClient.networkScope.async {
            try {
                val response = call()
                @Suppress("UNCHECKED_CAST")
                if (response.isSuccessful) ApiResult.Success(response.body() as T) else ErrorUtils.fromResponse(response)
            } catch (e: Exception) {
                Timber.w(e, "%s failed", tag)
                ErrorUtils.toFailure(e)
            }
        }
}
