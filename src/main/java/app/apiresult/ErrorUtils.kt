/*
 * Turns errors from Retrofit calls into ApiResult failures. toFailure first unwraps
 * RuntimeException layers, then tries an HTTP error, then known network exceptions, then JSON
 * parse errors, and otherwise logs the error and keeps the unwrapped throwable. fromResponse
 * builds an ErrorResponse from a Response, and toGenericError wraps a failure as an exception for
 * code that throws.
 */
package app.apiresult

import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import logging.Logger
import net.bravatec.apiresult.exception.NetworkException
import net.bravatec.apiresult.exception.ParseException
import net.bravatec.apiresult.exception.ResultGenericErrorException
import net.bravatec.utils.NoConnectivityException
import result.ApiResult
import retrofit2.HttpException
import retrofit2.Response

object ErrorUtils {

    // Strips RuntimeException wrappers down to the underlying cause
    private fun unwrapThrowable(throwable: Throwable): Throwable {
        var res: Throwable = throwable
        // An HttpException is itself a RuntimeException, so it survives unwrapping only when it
        // has no cause; a RuntimeException with no cause is returned as is.
        while (res is RuntimeException) {
            // Example: RuntimeException(IllegalStateException(SocketTimeoutException)) unwraps to
            // the SocketTimeoutException, because the recursion goes through every nested
            // RuntimeException.
            res = res.cause?.let { unwrapThrowable(it) } ?: break
        }
        return res
    }

    private fun <T> Throwable.httpErrorOrNull(): ApiResult.ErrorResponse<T>? =
        if (this is HttpException) {
            ApiResult.ErrorResponse(
                code = this.code(),
                errorMessage = this.message(),
                errorBody = this.response()?.errorBody()?.string()
            )
        } else {
            null
        }

    private fun <T> Throwable.toNetworkError(): ApiResult.NetworkError<T>? {
        return when {
            this is SocketTimeoutException -> NetworkException.BackendTechnicalProblemsException()
            this is UnknownHostException -> NetworkException.ServerUnreachableException()
            this is ConnectException -> NetworkException.ServerUnreachableException()
            // An existing NoInternetException is replaced by a fresh instance, the same as a
            // NoConnectivityException.
            this is NoConnectivityException || this is NetworkException.NoInternetException -> NetworkException.NoInternetException()
            else -> null
        }?.let { ApiResult.NetworkError<T>(it) }
    }

    fun <T> fromResponse(response: Response<T>): ApiResult.ErrorResponse<T> {
        return try {
            ApiResult.ErrorResponse<T>(
                code = response.code(),
                errorMessage = response.message().orEmpty(),
                errorBody = response.errorBody()?.string()
            )
        } catch (e: IOException) {
            // An IOException is never an HttpException, so this yields null, and the fallback
            // below builds an ErrorResponse with the code and an empty message.
            e.httpErrorOrNull<T>()
        } ?: ApiResult.ErrorResponse(
            code = response.code(),
            errorMessage = ""
        )
    }

    fun <T> toFailure(throwable: Throwable): ApiResult.Failure<T> {
        var error: Throwable = unwrapThrowable(throwable)

        return error.httpErrorOrNull<T>()
            ?: error.toNetworkError<T>()
            ?: run {
                when (error) {
                    is JsonParseException -> ParseException()
                    is MalformedJsonException -> ParseException()
                    else -> {
                        Logger.Log2.error(error, "Unparsed throwable network error")
                        null
                    }
                }?.let { error = it }
                ApiResult.ExceptionError<T>(error)
            }
    }


    fun <T> toGenericError(throwable: Throwable): ResultGenericErrorException {
        // An exception that is already of this type passes through, so it is not wrapped twice.
        return throwable as? ResultGenericErrorException ?: ResultGenericErrorException(
            toFailure<T>(throwable)
        )
    }
}
