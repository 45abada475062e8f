/*
 * Screen callbacks the login presenter calls for loading, errors and navigation.
 */
package login

import mvp.BaseView

interface LoginView : BaseView {

    fun showMessage(msg: String)

    fun hideLoadingIndicator()

    fun showLoadingIndicator()

    fun showWrongCredentialsError()

    fun navigateToHome()
}
