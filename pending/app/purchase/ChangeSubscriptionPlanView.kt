package app.purchase

import jp.g_2
import n.e1_2

/**
 * Contract the presenter drives; message arguments are string resource ids.
 */
interface ChangeSubscriptionPlanView : g_2 {
    fun showLoading()
    fun hideLoading()
    fun showErrorDialog(@e1_2 stringRes: Int)
    fun showErrorToast(@e1_2 stringRes: Int)
    fun dismissDialog()
}
