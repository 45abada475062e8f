/*
 * Gives classes that are not view models the unwrap helper: a success yields its value, and an
 * error is appended to errors and yields null.
 */
package app.mvi

import result.ApiResult

open class ResultUnwrapper {
    protected fun <T> unwrap(
        resultWrapper: ApiResult<T>,
        errors: MutableList<ApiResult.Error<*>>
    ): T? =
        when (resultWrapper) {
            is ApiResult.Error -> {
                errors.add(resultWrapper)
                null
            }
            is ApiResult.Success -> resultWrapper.value
        }
}
