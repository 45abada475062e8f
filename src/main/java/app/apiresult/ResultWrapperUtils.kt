/*
 * Static helpers for reading and transforming ApiResult values. map and mapSuspend apply a
 * function only to a Success and retype any failure through mapError, so a failure passes through
 * a chain of maps unchanged.
 */
package app.apiresult

import result.ApiResult

object ResultWrapperUtils {
    @JvmStatic
    fun getThrowable(result: ApiResult.Failure<*>): Throwable? {
        // Prefers the cause when there is one; ErrorResponse gives null.
        return (result as? ApiResult.ExceptionError<*>)?.throwable?.let { val cause = it.cause;cause ?: it }
    }

    @JvmStatic
    fun <T> getOrNull(result: ApiResult<T>): T? {
        return (result as? ApiResult.Success<T>)?.value
    }

    @JvmStatic
    fun <T> toErrorResult(result: ApiResult<T>): ApiResult.Failure<T> {
        return result.asErrorResult()
    }

    fun <T, K> map(result: ApiResult<T>, onSuccess: (value: T) -> K): ApiResult<K> = when (result) {
        is ApiResult.Success<T> ->
            try {
                // Example: Success(2) mapped with { it * 3 } gives Success(6).
                ApiResult.Success(onSuccess(result.value))
            } catch (e: RuntimeException) {
                // Only a RuntimeException thrown by onSuccess is caught and becomes an
                // ExceptionError; other throwables propagate.
                ApiResult.ExceptionError(e)
            }

        is ApiResult.Failure<T> -> mapError(result)
    }

    suspend fun <T, K> mapSuspend(result: ApiResult<T>, onSuccess: suspend (value: T) -> K): ApiResult<K> = when (result) {
        is ApiResult.Success ->
            try {
                ApiResult.Success(onSuccess(result.value))
            } catch (e: RuntimeException) {
                // As in map, only a RuntimeException from onSuccess is turned into an
                // ExceptionError.
                ApiResult.ExceptionError(e)
            }

        is ApiResult.Failure<T> -> mapError(result)
    }

    /**
     * Copies each failure's fields into a new instance of the same subtype under the new type
     * parameter; a Failure subtype outside these three throws a RuntimeException.
     */
    fun <T, K> mapError(result: ApiResult.Failure<T>): ApiResult.Failure<K> {
        return when (result) {
            is ApiResult.ErrorResponse<T> -> ApiResult.ErrorResponse(result.code, result.errorMessage, result.errorBody)
            is ApiResult.NetworkError<T> -> ApiResult.NetworkError(result.error)
            is ApiResult.ExceptionError<T> -> ApiResult.ExceptionError(result.throwable)
            else -> throw RuntimeException("Not found the next result $result")
        }
    }
}
