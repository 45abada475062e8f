package app.purchase

import androidx.annotation.StringRes
import mvp.MvpView

/**
 * Callbacks the presenter uses to drive the purchase dialog. Each Int argument is a string
 * resource id.
 */
interface ChangeSubscriptionPlanView : MvpView {
    fun showLoading()
    fun hideLoading()
    fun showErrorDialog(@StringRes stringRes: Int)
    fun showErrorToast(@StringRes stringRes: Int)
    fun dismissDialog()
}
