package app.purchase

import app.account.AccessibleContainersCache
import app.billing3.BillingListener
import billing3.BillingManagerWrapper
import billing3.UserInfoListener
import ce0.b_2
import jp.c_2
import mt.a_2
import net.bravatec.livephish.R

/**
 * Starts subscription purchases for the chosen plan and closes the view once user info changes.
 */
class ChangeSubscriptionPlanPresenter
@a_2
constructor(
    private val billingManager: BillingManagerWrapper,
    private val valdaRel: AccessibleContainersCache
) : c_2<ChangeSubscriptionPlanView>() {

    // A change in user info stands for a finished purchase: permissions are refreshed, then the
    // dialog closes.
    private val planListener = object : UserInfoListener {
        override fun onUserInfoChanged() {
            valdaRel.refresh()
            f { it.dismissDialog() }
        }
    }

    // Connection and client-not-ready errors get specific toasts, a purchase error a generic
    // toast, anything else a dialog; showLoading is called afterwards.
    private fun showError(error: BillingListener.BillingError, view: ChangeSubscriptionPlanView) {
        when (error) {
            BillingListener.BillingError.GooglePlayNotConnected -> {
                view.showErrorToast(R.string.purchasing_google_play_service_error)
            }
            BillingListener.BillingError.BillingClientNotReady -> {
                view.showErrorToast(R.string.purchasing_client_not_ready_error)
            }
            BillingListener.BillingError.Purchase -> {
                view.showErrorToast(R.string.error_common)
            }
            else -> {
                view.showErrorDialog(R.string.error_common)
            }
        }

        view.showLoading()
    }

    private val billingListener = object : BillingListener {
        override fun onSuccess() {
            // Dismiss dialog by reacting to different event.
        }

        override fun onError(error: BillingListener.BillingError) {
            f {
                showError(error, it)
            }
        }
    }

    // Listeners added in b are removed here, so a detached presenter gets no billing events.
    override fun d() {
        super.d()
        billingManager.userInfoListeners.removeListener(planListener)
        billingManager.productDetails.removeListener(billingListener)
    }

    override fun b(view: ChangeSubscriptionPlanView) {
        super.b(view)
        billingManager.userInfoListeners.addListener(planListener)
        billingManager.productDetails.addListener(billingListener)
    }

    fun subscribeMonthlyPlan(plan: Int) {
        b_2.a.a("subscribeMonthlyPlan %d", plan)

        // Plan 2 buys the hq product; every other value buys the standard one.
        if (plan == 2) {
            billingManager.purchaseSubscription("monthly_hq_subscription")
        } else {
            billingManager.purchaseSubscription("monthly_subscription")
        }
    }

    fun subscribeYearlyPlan(plan: Int) {
        b_2.a.a("subscribeYearlyPlan %d", plan)
        if (plan == 2) {
            billingManager.purchaseSubscription("annual_hq_subscription")
        } else {
            billingManager.purchaseSubscription("annual_subscription")
        }
    }
}
