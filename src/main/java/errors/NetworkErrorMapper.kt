/*
 * Maps a failed ApiResult to a legacy ErrorMessage for older screens. Each message pairs a
 * localized string with an ErrorAction that tells the screen how to react. mapError first splits
 * by failure kind. HTTP error responses pick exit, error view or toast by the fatal flag and the
 * status code. Exceptions pick an error view for an unreachable server or no internet, and a toast
 * otherwise. The private builders differ only in which string and action they use and in whether
 * they build a SimpleErrorMessage or an ErrorMessage.
 */
package errors

import android.content.Context
import app.common.ErrorMessage
import app.common.ErrorMessage.ErrorAction
import app.common.SimpleErrorMessage
import net.bravatec.apiresult.exception.NetworkException
import net.bravatec.livephish.R
import result.ApiResult

@Deprecated(
    message = "The class is used for backward compatibility in legacy screens. " +
            "In other cases use ResultWrapper result directly."
)
object NetworkErrorMapper {

    @JvmStatic
    fun <T : Any> mapError(context: Context, error: ApiResult.Failure<T>): ErrorMessage {
        return when (error) {
            is ApiResult.ErrorResponse -> when {
                // The fatal check runs before the status code, so a fatal 404 still yields EXIT
                // rather than the error view.
                error.isFatal -> exitError(context)
                // Only a non-fatal 404 gets a full error view. For example, code 404 gives
                // ERROR_VIEW, while code 500 falls through to a toast.
                error.code == 404 -> connectionErrorView(context)
                else -> buildError(context, ErrorAction.TOAST)
            }

            is ApiResult.ExceptionError -> when (error.exception) {
                is NetworkException.BackendTechnicalProblemsException -> buildError(
                    context,
                    ErrorAction.TOAST
                )

                is NetworkException.ServerUnreachableException, is NetworkException.NoInternetException -> noInternetError(
                    context
                )

                else -> buildError(context, ErrorAction.TOAST)
            }

            else -> buildError(context, ErrorAction.TOAST)
        }
    }

    private fun noInternetError(context: Context): ErrorMessage = SimpleErrorMessage(
        "",
        context.getString(R.string.no_internet_connection),
        ErrorAction.ERROR_VIEW
    )

    private fun buildError(context: Context, errorAction: ErrorAction): ErrorMessage = SimpleErrorMessage(
        "",
        context.getString(R.string.connection_error),
        errorAction
    )

    private fun connectionErrorView(context: Context) = ErrorMessage(
        "",
        context.getString(R.string.connection_error),
        ErrorAction.ERROR_VIEW
    )

    private fun serverOfflineError(context: Context) = ErrorMessage(
        "",
        context.getString(R.string.server_offline),
        ErrorAction.ERROR_VIEW
    )

    /**
     * Called only for fatal error responses; the EXIT action carries the same connection error
     * text as the toast case.
     */
    private fun exitError(context: Context) = ErrorMessage(
        "",
        context.getString(R.string.connection_error),
        ErrorAction.EXIT
    )
}
