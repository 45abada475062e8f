/*
 * Turns every outcome of a Retrofit call into an ApiResult, which is always sent as a successful
 * response. Enqueueing hands the wrapped call a ResponseCallback. HTTP success becomes
 * ApiResult.Success. HTTP errors are mapped by ErrorUtils.fromResponse, and thrown failures by
 * ErrorUtils.toFailure. The callback then reports to the caller with this ResponseCall as the
 * call.
 */
package app.call.adapter

import logging.Logger
import result.ApiResult
import app.apiresult.ErrorUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ResponseCall<T>(proxy: Call<T>): DelegatingCall<T, ApiResult<T>>(proxy) {

    override fun copy(): ResponseCall<T> {
        // The wrapped call is cloned because a Retrofit call can run only once.
        return ResponseCall(delegate.clone())
    }

    override fun enqueueWith(callback: Callback<ApiResult<T>>) {

        delegate.enqueue(
            ResponseCallback(callback, this)
        )
    }

    internal class ResponseCallback<T>(
        private val callback: Callback<ApiResult<T>>,
        private val responseCall: ResponseCall<T>

    ) : Callback<T> {

        override fun onResponse(
            call: Call<T>,
            response: Response<T>
        ) {
            var apiResult: ApiResult<T>?
            if (response.isSuccessful) {
                apiResult = ApiResult.Success(response.body() as T)
            } else {
                var jsonError = response.message()
                Logger.d("API error: $jsonError. During request: ${call.request().url}")
                apiResult = ErrorUtils.fromResponse<T>(response)
            }
            callback.onResponse(responseCall, Response.success(apiResult))
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            val apiResult: ApiResult<T> = ErrorUtils.toFailure<T>(t)
            Logger.d("Error exception: $apiResult. During request: ${call.request().url} - ${t.message}")
            callback.onResponse(responseCall, Response.success(apiResult))
        }
    }
}
