/*
 * Drives a password-recovery screen: a launched coroutine shows a loading indicator, calls the
 * reset service, maps the ApiResult to a view callback on the main dispatcher, then hides the
 * indicator. Error responses are parsed as SocialErrorResponse so known error types pick specific
 * messages, while a null parsed body or a Failure shows the generic error.
 */
package app.zaltaren

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mvp.BasePresenter
import result.ApiResult
import account.ResetPasswordService
import app.social.SocialErrorResponse

class ZaltaRenPresenter(
    private val resetPasswordService: ResetPasswordService
) : BasePresenter<ZaltaRenView>() {

    /**
     * The three steps run in order in one coroutine, so the indicator is hidden only after the
     * result has been shown.
     */
    fun recoverPasswordFor(email: String) {
        launch {
            showLoading()

            resetPassword(email)

            hideLoading()
        }
    }

    private suspend fun resetPassword(email: String) {
        val result = resetPasswordService.resetPassword(email = email)

        // Only the view updates are forced onto Main; the service call runs in whatever context
        // launch supplies.
        withContext(Dispatchers.Main) {
            when (result) {
                is ApiResult.Success<*> -> withView { it.showResetSuccess() }
                is ApiResult.ErrorResponse<*> -> handleError(result)
                is ApiResult.Failure -> withView { it.showError() }
            }
        }
    }

    private suspend fun showLoading() {
        withContext(Dispatchers.Main) { withView { it.showLoadingIndicator() } }
    }

    private suspend fun hideLoading() {
        withContext(Dispatchers.Main) { withView { it.hideLoadingIndicator() } }
    }

    private fun handleError(error: ApiResult.ErrorResponse<*>) {
        val errorBody = error.parseBody(SocialErrorResponse::class.java)
        if (errorBody != null) handleErrorType(errorType = errorBody.findErrorType())
        else withView { it.showError() }
    }

    private fun handleErrorType(errorType: SocialErrorResponse.ErrorType?) {
        when (errorType) {
            SocialErrorResponse.ErrorType.InvalidToken -> withView { it.showInvalidTokenError() }
            // InvalidEmail and UserDoesNotExist share the account message; a null type or any
            // other type falls to the generic error.
            SocialErrorResponse.ErrorType.InvalidEmail,
            SocialErrorResponse.ErrorType.UserDoesNotExist -> withView { it.showAccountError() }
            else -> withView { it.showError() }
        }
    }
}
