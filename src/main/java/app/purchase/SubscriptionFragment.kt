/*
 * Shows two subscription tiers, standard and lossless, with prices read from SubscriptionProducts
 * when the view is created, and lets the user pick a monthly or yearly term for either one.
 * onViewCreated hides both plan buttons, then showPlans wires each card and button to a shared
 * purchase dialog and makes that button visible again. The dialog passes the plan number, 1 for
 * standard or 2 for lossless, to the presenter's monthly or yearly subscribe call and then cancels
 * itself. The view binding exists only between onCreateView and onDestroyView, so every helper
 * that touches binding must run inside that window.
 */
package app.purchase

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import billing3.SubscriptionProducts
import app.common.MessageUtils
import app.databinding.SubscriptionsBinding
import net.bravatec.livephish.R
import net.bravatec.livephish.ui.activity.TosActivity
import app.playback.contract.PlaybackGate
import app.actions.ActionHelper

@dagger.hilt.android.AndroidEntryPoint
class SubscriptionFragment : PresenterFragment<ChangeSubscriptionPlanView, ChangeSubscriptionPlanPresenter>(), ChangeSubscriptionPlanView, PlaybackGate {
    /**
     * Backing field for binding. It is set in onCreateView and cleared in onDestroyView, so the
     * fragment holds no views after its view is gone.
     */
    private var _binding: SubscriptionsBinding? = null

    @javax.inject.Inject
    override lateinit var presenter: ChangeSubscriptionPlanPresenter

    companion object Factory {
        @JvmStatic
        fun newInstance(): SubscriptionFragment {
            return SubscriptionFragment()
        }
    }

    /**
     * Throws if read while _binding is null, that is, before onCreateView or after onDestroyView.
     */
    private val binding: SubscriptionsBinding
        get() = _binding!!

    /**
     * Runs exit() on the host that ActionHelper.withHost resolves for this fragment. Both the
     * close button and canStream end the flow through here.
     */
    private fun finishFlow(){
        ActionHelper.withHost(this) { it.exit() }
    }
    private fun setupTosText(){
        // Builds one line from four localized parts, with two clickable, coloured ranges. For the
        // parts "View", "Privacy", "and" and "Terms", the text is "View Privacy and Terms" (22
        // chars), the privacy range is 5 to 12 and the terms range is 17 to 22.
        val text_1 = getString(R.string.view_livephish_tos)
        val text_2 = getString(R.string.privacy_policy)
        val text_3 = getString(R.string.and)
        val text_4 = getString(R.string.terms_of_use)
        val color = getResources().getColor(R.color.secondary_blue)
        val finalText = String.format("%s %s %s %s", text_1, text_2, text_3, text_4)
        val spannableString = SpannableString(finalText)
        // the parts are joined by single spaces, so each link starts one character after the previous part
        val privacyPolicyStart = text_1.length+1
        // Despite its name, this is the exclusive end index of the privacy-policy range, not a
        // length.
        val privacyPolicyLength = privacyPolicyStart + text_2.length
        spannableString.setSpan(object: ClickableSpan(){
            override fun onClick(widget: View) {
                TosActivity.openPrivacyPolicy(requireActivity())
            }
        }, privacyPolicyStart, privacyPolicyLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(color), privacyPolicyStart, privacyPolicyLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Skips the space before text_3, text_3 itself and the space after it, hence the +2.
        val termsOfUseStart = privacyPolicyLength + text_3.length+2
        // Terms of use is the last part, so its range runs to the end of the string.
        val termsOfUseEnd = finalText.length
        spannableString.setSpan(object: ClickableSpan(){
            override fun onClick(widget: View) {
                TosActivity.openTerms(requireActivity())
            }
        }, termsOfUseStart, termsOfUseEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(color), termsOfUseStart, termsOfUseEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // LinkMovementMethod is what makes the ClickableSpans respond to taps. Without it the text
        // is only coloured.
        binding.textTos.setMovementMethod(LinkMovementMethod.getInstance())
        binding.textTos.setText(spannableString)
    }
    private fun setupLosslessPlans(monthPrice: String?, yearPrice: String?){
        // The card and the button share one listener, so tapping either opens the same lossless
        // dialog with the captured prices.
        val listener = View.OnClickListener({ v -> this.onLosslessClick(monthPrice, yearPrice, v) })
        val views = binding
        views.subscriptionLosslessCard.setOnClickListener(listener)
        views.subscriptionLosslessButton.setOnClickListener(listener)
        views.subscriptionLosslessButton.setVisibility(View.VISIBLE)
    }

    private fun onLosslessClick(monthPrice: String?, yearPrice: String?, view: View){
        showPurchaseDialog(getString(R.string.quality_lossless_label), monthPrice, yearPrice, 2)
    }

    /**
     * plan is forwarded unchanged to the presenter and nothing here checks it, so callers pass
     * only 1 or 2. The prices may be null and are handed to the format strings as they are.
     */
    private fun showPurchaseDialog(planName: String?, monthPrice: String?, yearPrice: String?, plan: Int){
        // Inflated with no parent because the AlertDialog attaches the view itself through
        // setView.
        val dialogView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_subscriptions_purchase_dialog, null)
        val viewById = dialogView.findViewById<TextView>(R.id.purchase_dialog_subtitle)!!
        viewById.setVisibility(View.VISIBLE)
        val viewById2 = dialogView.findViewById<TextView>(R.id.purchase_dialog_message1)!!
        viewById2.setText(getString(R.string.subscription_plans_dialog_description, planName))
        viewById2.setMovementMethod(LinkMovementMethod())
        // The dialog is created before the buttons are wired, so each click lambda can capture it
        // and cancel it after acting.
        val dialog = AlertDialog.Builder(requireContext()).setView(dialogView).create()

        val btnMonthlyLosslessSub = dialogView.findViewById<Button>(R.id.purchase_monthly_button)!!
        val btnYearlyLossless = dialogView.findViewById<Button>(R.id.purchase_yearly_button)!!
        val btnCancel = dialogView.findViewById<Button>(R.id.purchase_cancel_button)!!
        dialogView.findViewById<TextView>(R.id.purchase_dialog_title)!!.setText(planName)
        val string_1 = getString(R.string.subscription_montly_price_fmt, monthPrice)
        val string_2 = getString(R.string.subscription_yearly_price_fmt, yearPrice)
        btnMonthlyLosslessSub.setText(string_1)
        btnYearlyLossless.setText(string_2)
        btnCancel.setText(R.string.cancel)

        btnMonthlyLosslessSub.setOnClickListener({ v -> this.onMonthlyPurchase(plan, dialog, v) })
        btnYearlyLossless.setOnClickListener ({ v -> this.onYearlyPurchase(plan, dialog, v) })

        btnCancel.setOnClickListener ({ v -> this.onCancelClick(dialog, v)

        })
        dialog.show()
    }

    /**
     * Sends the yearly subscription request to the presenter before the dialog is cancelled. The
     * monthly handler below follows the same order.
     */
    private fun onYearlyPurchase(plan: Int, dialog: AlertDialog, view: View){
        attachedPresenter.subscribeYearlyPlan(plan)
        dialog.cancel()
    }

    private fun onCancelClick(dialog: AlertDialog, view: View){
        dialog.cancel()
    }

    private fun onMonthlyPurchase(plan: Int, dialog: AlertDialog, view: View){
        attachedPresenter.subscribeMonthlyPlan(plan)
        dialog.cancel()
    }
    private fun setupStandardPlans(monthPrice: String?, yearPrice: String?){
        val listener = View.OnClickListener ({ v -> this.onStandardClick(monthPrice, yearPrice, v) })
        val views = binding
        views.subscriptionStandardCard.setOnClickListener(listener)
        views.subscriptionStandardButton.setOnClickListener(listener)
        views.subscriptionStandardButton.setVisibility(View.VISIBLE)
    }

    private fun onStandardClick(monthPrice: String?, yearPrice: String?, view: View){
        showPurchaseDialog(getString(R.string.quality_standard_label), monthPrice, yearPrice, 1)
    }

    private fun onCloseClick(view: View){
        finishFlow()
    }
    /**
     * Satisfies PlaybackGate by ending the subscription flow and reporting true.
     */
    override fun canStream(): Boolean {
        finishFlow()
        return true
    }

    /**
     * Plan 1 wires the standard card and plan 2 the lossless card. Any other value throws
     * IllegalArgumentException.
     */
    fun showPlans(plan: Int, monthPrice: String, yearPrice: String) {
        when(plan){
            1 -> setupStandardPlans(monthPrice, yearPrice)
            2 -> setupLosslessPlans(monthPrice, yearPrice)
            else -> throw IllegalArgumentException("Undefined plan ${plan}")
        }
    }

    override fun showErrorDialog(stringRes: Int) {
        AlertDialog.Builder(requireContext()).setMessage(getString(stringRes)).show()
    }

    /**
     * Skips the toast when the fragment is not attached, since getActivity() then returns null.
     */
    override fun showErrorToast(stringRes: Int) {
        val activity = this.getActivity()
        if (activity != null) {
            MessageUtils.showToastWithResId(activity, stringRes)
        }
    }

    /**
     * Selects the PresenterFragment implementation explicitly through the qualified super call.
     */
    override fun isActive(): Boolean {
        return super<PresenterFragment>.isActive()
    }

    /**
     * Closes this screen by sending a back press to the host activity. requireActivity throws if
     * the fragment is detached.
     */
    override fun dismissDialog() {
        val activity = requireActivity()
        activity.onBackPressed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SubscriptionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener({ v -> this.onCloseClick(v) })
        val views = binding
        // Both buttons start invisible and become visible only once showPlans sets up the matching
        // plan, so a button never shows without its listener.
        views.subscriptionStandardButton.setVisibility(View.INVISIBLE)
        views.subscriptionLosslessButton.setVisibility(View.INVISIBLE)
        // Standard uses the monthly and annual products, and lossless uses the HQ ones.
        showPlans(1, SubscriptionProducts.monthly.formattedPrice, SubscriptionProducts.annual.formattedPrice)
        showPlans(2, SubscriptionProducts.monthlyHq.formattedPrice, SubscriptionProducts.annualHq.formattedPrice)
        setupTosText()
    }

    /**
     * Disables both cards and both buttons while the progress indicator is visible, so no purchase
     * dialog can be opened from them.
     */
    override fun hideLoading() {
        val views = binding
        views.subscriptionStandardCard.setEnabled(false)
        views.subscriptionLosslessCard.setEnabled(false)
        views.subscriptionLosslessButton.setEnabled(false)
        views.subscriptionStandardButton.setEnabled(false)
        views.progress.setVisibility(View.VISIBLE)
    }

    /**
     * Re-enables the cards and buttons and removes the progress indicator from the layout.
     */
    override fun showLoading() {
        val views = binding
        views.subscriptionStandardCard.setEnabled(true)
        views.subscriptionLosslessCard.setEnabled(true)
        views.subscriptionLosslessButton.setEnabled(true)
        views.subscriptionStandardButton.setEnabled(true)
        views.progress.setVisibility(View.GONE)
    }
}
