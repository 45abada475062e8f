/*
 * Eight abstract calls, one per sign-up outcome, plus three default methods that forward generic,
 * API and connectivity failures to showError, showApiError and showNoConnectionError.
 */
package view

import mvp.BaseView
import result.ApiResult

/** The sign-up screen as RegistrationPresenter drives it. */
interface PlaylistDetailsViewModel : BaseView {
    fun showProgress()
    fun hideProgress()
    fun navigateToMain()
    fun showUserExists()
    fun showInvalidEmail()
    fun showPasswordInvalid()
    fun showClientError()
    fun showWrongCredentials()

    fun showGenericError() = showError()

    fun showSignUpError(error: ApiResult.Error<*>, logMessage: String) = showApiError(error, logMessage)

    fun showNoConnection() = showNoConnectionError()
}
