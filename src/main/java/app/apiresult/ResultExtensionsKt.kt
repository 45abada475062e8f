/*
 * Extension shorthands over ApiResult that delegate to ResultWrapperUtils or convert failures into
 * ResultGenericErrorException.
 */
package app.apiresult

import net.bravatec.apiresult.exception.ResultGenericErrorException
import result.ApiResult

fun <T> ApiResult.Failure<T>.toThrowable(): Throwable = ResultGenericErrorException(this)

fun <T> ApiResult<T>.getDataOrNull(): T? = ResultWrapperUtils.getOrNull(this)

fun <T, K> ApiResult<T>.mapResult(onSuccess: (T) -> K): ApiResult<K> =
    ResultWrapperUtils.map(this, onSuccess)

suspend fun <T, K> ApiResult<T>.mapResultSuspend(onSuccess: suspend (T) -> K): ApiResult<K> =
    ResultWrapperUtils.mapSuspend(this, onSuccess)

/**
 * A Success passed here is not a failure, so it becomes an ExceptionError holding a generic
 * RuntimeException.
 */
fun <T> ApiResult<T>.asErrorResult(): ApiResult.Failure<T> =
    this as? ApiResult.Failure<T> ?: ApiResult.ExceptionError(
        RuntimeException("Error not recognized")
    )

fun <T> ApiResult<T>.getOrThrow(): T {
    if (this is ApiResult.Success) {
        return this.value
    } else {
        // Any result that is not a Success is thrown as a ResultGenericErrorException wrapping its
        // failure.
        throw this.asErrorResult().toThrowable()
    }
}
