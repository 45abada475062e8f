package mvp

import net.bravatec.livephish.R
import result.ApiResult

/**
 * The messages every MVP screen can show; BaseMvpActivity implements them. A general failure and
 * an API error without its own handling fall back to the generic message and the generic
 * handling.
 */
interface BaseView : MvpView {
    fun showTextMessage(message: String)

    fun showConnectionErrorDialog()

    fun showMessage(messageId: Int)

    fun showConnectionError()

    fun showNoConnectionError()

    fun showOfflineDialog()

    fun handleGenericError(error: ApiResult.Error<*>, logMessage: String)

    fun showGeneralError() = showMessage(R.string.generic_error)

    fun showError() = showGeneralError()

    fun showApiError(error: ApiResult.Error<*>, logMessage: String) = handleGenericError(error, logMessage)
}
