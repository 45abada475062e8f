/*
 * Holds either a success or a failure. A failure keeps its Throwable inside the private Failure
 * wrapper, and any other value, null included, counts as success. The companion factories build
 * both kinds. getOrNull and getExceptionOrNull each read the side that is present and return null
 * for the other.
 */
package net.bravatec.billingwrapper

class Result<out T>(val value: Any?) {

    fun isFailure(): Boolean {
        return value is Failure
    }

    fun isSuccess(): Boolean {
        return value !is Failure
    }

    fun getOrNull(): T? {
        if (isFailure()) return null
        return value as T?
    }

    fun getExceptionOrNull(): Throwable? {
        return (value as? Failure)?.exception
    }

    companion object {

        fun <T> success(value: T): Result<T> {
            return Result(value)
        }

        fun <T> failure(exception: Throwable): Result<T> {
            return createFailure(exception)
        }

        private fun <T> createFailure(exception: Throwable): Result<T> {
            return Result(Failure(exception))
        }
    }

    /**
     * Equality and hash follow the wrapped exception, so failures holding equal exceptions compare
     * equal.
     */
    private class Failure(val exception: Throwable) {
        override fun equals(other: Any?): Boolean {
            return other is Failure && exception == other.exception
        }

        override fun hashCode(): Int {
            return exception.hashCode()
        }

        override fun toString(): String {
            return "Failure($exception)"
        }
    }
}
