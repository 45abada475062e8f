package rateapp

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import androidx.fragment.app.DialogFragment
import databinding.RateAppBinding
import net.bravatec.livephish.R
import util.getAppName

/**
 * A custom DialogFragment for prompting the user to rate the app.
 *
 * This dialog presents a styled message and a star rating bar. It reports any selected rating
 * via the [RateDialogListener], and redirects to the Play Store for high ratings.
 *
 * The fragment is shown by [RateAppManager].
 */
internal class RateAppDialogFragment : DialogFragment() {

    /**
     * Set by RateAppManager after construction. While null, rating and dismissal go unreported.
     */
    var listener: RateDialogListener? = null

    /**
     * Falls back to an empty message when the fragment has no context.
     */
    private fun buildRatingMessage(): String = context?.let { context ->
        String.format(getString(R.string.rate_app_message), getAppName(context))
    } ?: ""

    /**
     * Handles star rating changes.
     *
     * Any rating triggers a rate-accepted event. If the rating meets or exceeds
     * [POSITIVE_RATING_THRESHOLD], it also opens the Play Store. The dialog is dismissed afterwards.
     */
    private fun onRatingChanged(
        ratingBar: RatingBar,
        rating: Float,
        fromUser: Boolean,
    ) {
        // Any star value, even one, marks the app as rated and blocks all future prompts.
        listener?.onRateAccepted()
        // A RatingBar value of 4.0 or 5.0 opens the store. Lower values only close the dialog.
        if (rating >= POSITIVE_RATING_THRESHOLD) {
            openStoreListing()
        }
        // dismiss leads to onDismiss, which reports onDialogDismissed to the listener.
        dismiss()
    }

    /**
     * Opens the app's Google Play Store page.
     * Retrieves the current package name and builds a URI.
     * If available, starts the activity to open the app listing in the Play Store.
     */
    private fun openStoreListing() {
        // Silently skips the store when the fragment is detached.
        val mContext: Context = activity ?: return
        val appPackageName: String = mContext.packageName ?: return

        // get market uri
        val marketUserQuery = String.format("market://details?id=%s", appPackageName)
        val uri = Uri.parse(marketUserQuery)

        // show it
        try {
            mContext.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            // No app can handle the market link, so the store is skipped.
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.rate_app, container)

    /**
     * Runs for every dismissal path, including rating, Later, back and outside taps. The manager's
     * dialog reference is therefore always cleared.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDialogDismissed()
    }

    /**
     * Called immediately after the fragment's view is created.
     *
     * Binds the [RateAppBinding] to the inflated layout and sets up the UI interactions:
     * - Displays a custom rating message using the app's name.
     * - Listens for star rating changes and triggers appropriate callbacks.
     * - Provides a "Later" button that dismisses the dialog without rating.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        with(RateAppBinding.bind(view)) {
            message.text = buildRatingMessage()

            ratingBar.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
                onRatingChanged(ratingBar, rating, fromUser)
            }

            laterButton.setOnClickListener {
                onLaterClicked(it)
            }
        }
    }

    /**
     * Handles the user selecting the "Later" button.
     *
     * Dismisses the dialog without recording a rating. This allows the user to postpone the action
     * and continue using the app. Future prompts (if eligible) may still appear based on rating logic.
     */
    private fun onLaterClicked(it: View) {
        dismiss() // dismiss, don't care if user rates
    }
}
