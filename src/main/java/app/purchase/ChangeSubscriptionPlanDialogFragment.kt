/*
 * Shows a dialog that cannot be cancelled, offering a monthly and a yearly subscription for one of
 * two plan tiers. The tier comes in as an int argument set by newInstance. onCreate checks and
 * stores the tier, and onViewCreated passes it to showPlan. showPlan fills the title, the messages
 * and the price buttons, turns the terms text into a link, and wires the buttons to the presenter.
 * The presenter is injected by Hilt and handed to the base class through createPresenter. The
 * presenter then drives this fragment through the ChangeSubscriptionPlanView callbacks until it
 * dismisses the dialog.
 */
package app.purchase

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.databinding.SubscriptionsPurchaseDialogBinding
import billing3.SubscriptionProducts
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmStatic
import javax.inject.Inject
import net.bravatec.livephish.R
import net.bravatec.livephish.ui.activity.TosActivity

@AndroidEntryPoint
class ChangeSubscriptionPlanDialogFragment :
    PresenterFragmentBase<ChangeSubscriptionPlanView, ChangeSubscriptionPlanPresenter>(),
    ChangeSubscriptionPlanView {

    /**
     * Injected by Hilt. createPresenter returns this same instance, so the base class attaches it
     * rather than building a new one.
     */
    @Inject
    lateinit var presenter: ChangeSubscriptionPlanPresenter
    /**
     * Stays 0 until onCreate reads the argument. showPlan accepts only 1 (standard) and 2
     * (lossless).
     */
    private var plan: Int = 0
    private var _binding: SubscriptionsPurchaseDialogBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView. showPlan and the loading
     * callbacks must only run while the view exists.
     */
    private val binding: SubscriptionsPurchaseDialogBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps do not close the dialog. Only the cancel button, an error
        // callback or dismissDialog can close it.
        isCancelable = false

        // Fails fast unless the fragment was built with newInstance or given ARG_PLAN some other
        // way.
        if (arguments == null || !requireArguments().containsKey(ARG_PLAN)) {
            throw IllegalStateException("Wrong arguments. Did you put ARG_PLAN?")
        }
        // The default of 1 is never used, because the check above guarantees the key is present.
        plan = requireArguments().getInt(ARG_PLAN, 1)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = SubscriptionsPurchaseDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showPlan(plan)
    }

    override fun createPresenter(): ChangeSubscriptionPlanPresenter = presenter

    /**
     * Fills the dialog for one tier. For plan 2, the buttons show the monthlyHq and annualHq
     * prices with the lossless texts. For plan 1, they show the standard products. Any other value
     * throws IllegalArgumentException.
     */
    fun showPlan(plan: Int) {
        binding.purchaseDialogMessage2.visibility = VISIBLE
        val title = when (plan) {
            1 -> {
                binding.purchaseMonthlyButton.text =
                    formatMonthlyPrice(SubscriptionProducts.monthly.formattedPrice)
                binding.purchaseYearlyButton.text =
                    formatYearlyPrice(SubscriptionProducts.annual.formattedPrice)
                binding.purchaseDialogMessage1.text = getString(R.string.quality_standard_desc1)
                binding.purchaseDialogMessage2.text = getString(R.string.quality_standard_desc2)
                getString(R.string.quality_standard_label)
            }
            2 -> {
                binding.purchaseMonthlyButton.text =
                    formatMonthlyPrice(SubscriptionProducts.monthlyHq.formattedPrice)
                binding.purchaseYearlyButton.text =
                    formatYearlyPrice(SubscriptionProducts.annualHq.formattedPrice)
                binding.purchaseDialogMessage1.text = getString(R.string.quality_lossless_desc1)
                binding.purchaseDialogMessage2.text = getString(R.string.quality_lossless_desc2)
                getString(R.string.quality_lossless_label)
            }
            else -> throw IllegalArgumentException("Unknown plan ${this.plan}")
        }

        binding.purchaseDialogTitle.text = title

        binding.purchaseDialogReviewTerms.apply {
            visibility = VISIBLE
            val termsText = getString(R.string.subscription_dialog_review_terms)
            val color = resources.getColor(R.color.secondary_blue)
            val spannable = SpannableString(termsText)
            val length = termsText.length
            // The whole text acts as a link to the terms screen
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    TosActivity.openSubscriptionTerms(requireActivity())
                }
            }, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(UnderlineSpan(), 0, length, 0)
            // Without LinkMovementMethod the ClickableSpan never receives taps, so the terms link
            // would not open.
            movementMethod = LinkMovementMethod.getInstance()
            text = spannable
        }

        // Taps are passed to the presenter with the tier, and the presenter maps it to a product
        // id. attachedPresenter may be null, and then the tap does nothing.
        binding.purchaseMonthlyButton.setOnClickListener { attachedPresenter?.subscribeMonthlyPlan(plan) }
        binding.purchaseYearlyButton.setOnClickListener { attachedPresenter?.subscribeYearlyPlan(plan) }
        binding.purchaseCancelButton.setOnClickListener { requireDialog().dismiss() }
    }

    private fun formatMonthlyPrice(formattedPrice: String): String {
        // For example, a formatted price of "$4.99" becomes "$4.99 MONTHLY". The suffix is a fixed
        // string, not a string resource.
        return String.format("%s MONTHLY", formattedPrice)
    }

    private fun formatYearlyPrice(formattedPrice: String): String {
        return String.format("%s YEARLY", formattedPrice)
    }

    override fun showErrorDialog(stringRes: Int) {
        // The alert is built on the activity context, so it stays on screen after this dialog is
        // dismissed.
        AlertDialog.Builder(requireContext()).setMessage(getString(stringRes)).show()
        requireDialog().dismiss()
    }

    override fun showErrorToast(stringRes: Int) {
        Toast.makeText(requireContext(), stringRes, Toast.LENGTH_SHORT).show()
        requireDialog().dismiss()
    }

    override fun showLoading() {
        binding.purchaseButtonsContainer.visibility = VISIBLE
        binding.progress.visibility = GONE
    }

    override fun hideLoading() {
        binding.purchaseButtonsContainer.visibility = GONE
        binding.progress.visibility = VISIBLE
    }

    override fun dismissDialog() {
        requireDialog().dismiss()
    }

    companion object {
        /**
         * Bundle key read back in onCreate.
         */
        private const val ARG_PLAN = "arg:plan"

        @JvmStatic
        fun newInstance(plan: Int): ChangeSubscriptionPlanDialogFragment {
            val bundle = Bundle()
            bundle.putInt(ARG_PLAN, plan)
            return ChangeSubscriptionPlanDialogFragment().apply {
                arguments = bundle
            }
        }
    }
}
