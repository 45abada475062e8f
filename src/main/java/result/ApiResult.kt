package result

import net.bravatec.apiresult.exception.NetworkException

/**
 * The outcome of a backend call: [Success] with its data, or a failure. Callers name the failure
 * side [Error], [GenericError] or [Failure]: one chain, every failure is all three.
 */
sealed class ApiResult<out T> {

    fun isSuccess(): Boolean = this is Success

    data class Success<out T>(val data: T) : ApiResult<T>() {
        val value: T get() = data
    }

    sealed class Error<out T> : ApiResult<T>()

    sealed class GenericError<out T> : Error<T>()

    sealed class Failure<out T> : GenericError<T>()

    /** The server answered with a non-success HTTP status. */
    data class ErrorResponse<out T>(
        val code: Int,
        val errorMessage: String,
        val errorBody: String? = null
    ) : Failure<T>() {
        val message: String get() = errorMessage
        val details: String? get() = errorBody

        /** The server refuses this client for good (426 Upgrade Required): the app must close. */
        val isFatal: Boolean get() = code == 426

        /** The error body read as [type]; null when there is none or it is not that JSON. */
        fun <E> parseBody(type: Class<E>): E? = try {
            errorBody?.let { com.google.gson.Gson().fromJson(it, type) }
        } catch (e: com.google.gson.JsonParseException) {
            null
        }
    }

    /**
     * The server could not be reached: an [ExceptionError] over its [NetworkException], as the
     * callers read it (ResultWrapperUtils.getThrowable, NetworkErrorMapper, BaseViewModel).
     */
    data class NetworkError<out T>(val error: NetworkException) : ExceptionError<T>(error)

    /** The call or its handling threw. */
    open class ExceptionError<out T>(val throwable: Throwable) : Failure<T>() {
        val exception: Throwable get() = throwable
        override fun toString(): String = "${javaClass.simpleName}(throwable=$throwable)"
    }

    class ThrowableError<out T>(throwable: Throwable) : ExceptionError<T>(throwable)
}
