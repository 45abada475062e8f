package fragments.hilt

import androidx.fragment.app.FragmentManager
import app.nav.screens.MiscScreens
import app.purchase.ChangeSubscriptionPlanDialogFragment
import navigation2.DefaultRouter

/**
 * The subscription screens Settings opens: the plans screen in the full-screen container, or the
 * dialog of one plan (1 standard, 2 lossless).
 */
class SubscriptionNavigator(
    private val router: DefaultRouter,
    private val fragmentManager: FragmentManager
) {
    fun openSubscribe() = router.navigateTo(MiscScreens.InfoScreen())

    fun openPlanSelection(plan: Int) =
        ChangeSubscriptionPlanDialogFragment.newInstance(plan).show(fragmentManager, TAG)

    private companion object {
        const val TAG = "ChangeSubscriptionPlanDialog"
    }
}
