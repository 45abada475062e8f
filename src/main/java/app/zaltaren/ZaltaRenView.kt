/*
 * The presenter calls these to show loading state, success and the distinct failure messages.
 */
package app.zaltaren

import mvp.BaseView

interface ZaltaRenView : BaseView {
    fun showResetSuccess()
    fun showAccountError()
    fun showInvalidTokenError()
    fun showLoadingIndicator()
    fun hideLoadingIndicator()
}
