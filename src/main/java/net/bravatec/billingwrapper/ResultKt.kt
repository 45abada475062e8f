/*
 * Extension helpers over Result. Both folds treat a null exception as success and cast the raw
 * value. map transforms only successes and rewraps a failure's stored value unchanged. onFailure
 * runs its action only on failure and returns the same Result, so calls can be chained.
 */
package net.bravatec.billingwrapper

inline fun <R, T : R> Result<T>.fold(onFailure: (exception: Throwable) -> R): R {
    val error = getExceptionOrNull()

    @Suppress("UNCHECKED_CAST")
    return if (error == null) value as R else onFailure(error)
}

inline fun <R, T> Result<T>.map(transform: (value: T) -> R): Result<R> {
    @Suppress("UNCHECKED_CAST")
    return if (isSuccess()) {
        Result.success(transform(value as T))
    } else {
        Result(value)
    }
}

inline fun <R, T> Result<T>.fold(onSuccess: (value: T) -> R, onFailure: (exception: Throwable) -> R): R {
    val error = getExceptionOrNull()

    @Suppress("UNCHECKED_CAST")
    return if (error == null) onSuccess(value as T) else onFailure(error)
}

inline fun <T> Result<T>.onFailure(action: (exception: Throwable) -> Unit): Result<T> {
    getExceptionOrNull()?.let(action)
    return this
}
