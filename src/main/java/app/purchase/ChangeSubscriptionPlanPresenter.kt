/*
 * Connects the subscription dialog to the billing manager. attachView registers a user-info
 * listener and a billing listener, and detachView removes both. A button tap maps the plan tier to
 * a product id and calls purchaseSubscription. A successful billing result does nothing by itself.
 * Instead, the next user-info change refreshes the accessible containers and dismisses the dialog.
 * Billing errors become a toast or an alert, and then the view's showLoading is called.
 */
package app.purchase

import app.account.AccessibleContainersCache
import app.billing3.BillingListener
import billing3.BillingManagerWrapper
import billing3.UserInfoListener
import javax.inject.Inject
import mvp.ViewPresenter
import timber.log.Timber
import net.bravatec.livephish.R

class ChangeSubscriptionPlanPresenter
@Inject
constructor(
    private val billingManager: BillingManagerWrapper,
    private val valdaRel: AccessibleContainersCache
) : ViewPresenter<ChangeSubscriptionPlanView>() {

    // The dialog is closed from here rather than from onSuccess. It closes only once user info has
    // changed, after the container cache has been asked to refetch.
    private val planListener = object : UserInfoListener {
        override fun onUserInfoChanged() {
            valdaRel.fetchAccessibleContainers()
            withView { it.dismissDialog() }
        }
    }

    // GooglePlayNotConnected, BillingClientNotReady and Purchase errors each show a toast. Every
    // other error kind shows an alert dialog with the common error text. The view's showLoading is
    // called in either case.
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
            withView {
                showError(error, it)
            }
        }
    }

    // Listeners added in attachView are removed here, so a detached presenter gets no billing events.
    override fun detachView() {
        super.detachView()
        billingManager.userInfoListeners.removeListener(planListener)
        billingManager.productDetails.removeListener(billingListener)
    }

    override fun attachView(view: ChangeSubscriptionPlanView) {
        super.attachView(view)
        billingManager.userInfoListeners.addListener(planListener)
        billingManager.productDetails.addListener(billingListener)
    }

    fun subscribeMonthlyPlan(plan: Int) {
        Timber.d("subscribeMonthlyPlan %d", plan)

        // Only plan 2 buys the HQ product. Any other value, including 0, buys the standard monthly
        // subscription.
        if (plan == 2) {
            billingManager.purchaseSubscription("monthly_hq_subscription")
        } else {
            billingManager.purchaseSubscription("monthly_subscription")
        }
    }

    fun subscribeYearlyPlan(plan: Int) {
        Timber.d("subscribeYearlyPlan %d", plan)
        // The same tier mapping as subscribeMonthlyPlan, applied to the annual products.
        if (plan == 2) {
            billingManager.purchaseSubscription("annual_hq_subscription")
        } else {
            billingManager.purchaseSubscription("annual_subscription")
        }
    }
}
