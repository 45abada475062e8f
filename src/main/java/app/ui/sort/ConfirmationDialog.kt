/*
 * Builds a full-window dialog in one of three layouts (confirmation, info, action) from factory
 * methods in the companion. Each factory writes texts, a DialogType ordinal and flags into the
 * fragment arguments, and keeps the click lambdas in instance fields, which a recreated fragment
 * does not get back. onCreateDialog reads the arguments, fills the inflated binding and picks
 * which buttons show by type. It then wires each button to a handler that dismisses and runs the
 * matching lambda. The binding lives only from onCreateDialog until onDestroyView.
 */
package app.ui.sort

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import net.bravatec.livephish.R
import app.databinding.DialogConfirmationBinding
import app.util.SpanTextHelper
import app.util.setTextOrHide
import timber.log.Timber

class ConfirmationDialog : DialogFragment(){

    /**
     * The keys name slots in the arguments Bundle. Each factory writes only the keys its type
     * needs, and onCreateDialog reads every key, getting null or false for the absent ones.
     */
    companion object Builder {
        private const val TITLE_KEY = "KEY_TITLE"
        private const val HEADER_TITLE_KEY = "KEY_HEADER_TITLE"
        private const val SPANNABLE_SUBTITLE_KEY = "KEY_SPANNABLE_SUBTITLE"
        private const val CONFIRM_TEXT_KEY = "KEY_CONFIRM_TEXT"
        private const val NEGATIVE_TEXT_KEY = "KEY_NEGATIVE_TEXT"
        private const val SECONDARY_TEXT_KEY = "KEY_SECONDARY_TEXT"
        private const val CANCEL_TEXT_KEY = "KEY_CANCEL_TEXT"
        private const val CANCEL_VISIBLE_KEY = "KEY_CANCEL_IS_VISIBLE"
        private const val SUBTITLE_KEY = "KEY_SUBTITLE"
        private const val TYPE_KEY = "KEY_TYPE"
        private const val DESCRIPTION_KEY = "KEY_DESCRIPTION"
        private const val HAS_ACTION_KEY = "KEY_HAS_ACTION"


        /**
         * Action type gives up to three labelled buttons plus an optional cancel. HAS_ACTION is
         * true when at least one lambda is given; for example, only negativeAction set gives true,
         * so after a recreation with all three lambdas gone the dialog dismisses itself.
         */
        @JvmStatic
        fun newActionDialog(
            title: String? = null,
            subtitle: String?,
            confirmText: String?,
            confirmAction: (() -> Unit)? = null,
            negativeText: String? = null,
            negativeAction: (() -> Unit)? = null,
            secondaryText: String? = null,
            secondaryAction: (() -> Unit)? = null,
            isCancelVisible: Boolean = false
        ): ConfirmationDialog {
            val dialog = ConfirmationDialog()
            val bundle = Bundle().apply {
                putString(TITLE_KEY, title)
                putString(SUBTITLE_KEY, subtitle)
                putString(CONFIRM_TEXT_KEY, confirmText)
                putString(NEGATIVE_TEXT_KEY, negativeText)
                putString(SECONDARY_TEXT_KEY, secondaryText)
                putInt(TYPE_KEY, DialogType.ACTION.ordinal)
                putBoolean(CANCEL_VISIBLE_KEY, isCancelVisible)
                putBoolean(HAS_ACTION_KEY, confirmAction != null || negativeAction != null || secondaryAction != null)
            }

            dialog.arguments = bundle
            dialog.confirmAction = confirmAction
            dialog.negativeAction = negativeAction
            dialog.secondaryAction = secondaryAction
            return dialog
        }

        /**
         * Delegates with a null header, so the header subtitle view gets no text.
         */
        @JvmStatic
        fun newInfoDialog(
            title: String? = null,
            subtitle: String? = null,
            confirmAction: (() -> Unit)? = null
        ): ConfirmationDialog {
            return newInfoWithHeaderDialog(title, null, subtitle, confirmAction)
        }

        /**
         * Info type writes no HAS_ACTION flag, so a recreated info dialog stays up, and its OK
         * button then only dismisses because confirmAction is null.
         */
        @JvmStatic
        fun newInfoWithHeaderDialog(
            title: String? = null,
            headerSubtitle: String? = null,
            subtitle: String? = null,
            confirmAction: (() -> Unit)? = null
        ): ConfirmationDialog {
            val dialog = ConfirmationDialog()
            val arguments = Bundle().apply {
                putString(TITLE_KEY, title)
                putString(HEADER_TITLE_KEY, headerSubtitle)
                putString(SUBTITLE_KEY, subtitle)
                putInt(TYPE_KEY, DialogType.INFO.ordinal)
            }
            dialog.arguments = arguments
            dialog.confirmAction = confirmAction
            return dialog
        }

        /**
         * The SpanText items travel in the arguments as a parcelable list, and no plain subtitle
         * is written; onCreateDialog applies the list to the subtitle view.
         */
        @JvmStatic
        fun newSpannableInfoDialog(
            title: String,
            subtitle: ArrayList<SpanText>,
            confirmAction: (() -> Unit)? = null
        ): ConfirmationDialog {
            val dialog = ConfirmationDialog()
            val arguments = Bundle().apply {
                putString(TITLE_KEY, title)
                putParcelableArrayList(SPANNABLE_SUBTITLE_KEY, subtitle)
                putInt(TYPE_KEY, DialogType.INFO.ordinal)
            }
            dialog.arguments = arguments
            dialog.confirmAction = confirmAction
            return dialog
        }

        /**
         * This is the base of the confirmation chain. HAS_ACTION is always true because
         * confirmAction is non-null here, so a recreated instance that has lost the lambda
         * dismisses itself.
         */
        @JvmStatic
        fun newConfirmationDialog(
            title: String,
            subtitle: String?,
            description: String?,
            confirmText: String,
            confirmAction: () -> Unit,
            cancelText: String?,
            isCancelVisible: Boolean = true
        ): ConfirmationDialog {
            val dialog = ConfirmationDialog()
            val arguments = Bundle().apply {
                putString(TITLE_KEY, title)
                putString(SUBTITLE_KEY, subtitle)
                putString(DESCRIPTION_KEY, description)
                putString(CONFIRM_TEXT_KEY, confirmText)
                putString(CANCEL_TEXT_KEY, cancelText)
                putBoolean(CANCEL_VISIBLE_KEY, isCancelVisible)
                putInt(TYPE_KEY, DialogType.CONFIRMATION.ordinal)
                putBoolean(HAS_ACTION_KEY, true)
            }
            dialog.arguments = arguments
            dialog.confirmAction = confirmAction
            return dialog
        }

        /**
         * This passes a null cancelText to newCancellableConfirmationDialog, which passes a null
         * description and isCancelVisible true to newConfirmationDialog, so the cancel button
         * shows with the layout's own label.
         */
        @JvmStatic
        fun newSimpleConfirmationDialog(
            title: String,
            subtitle: String?,
            confirmText: String,
            confirmAction: () -> Unit
        ): ConfirmationDialog {
            return newCancellableConfirmationDialog(title, subtitle, confirmText, confirmAction, null)
        }

        @JvmStatic
        fun newCancellableConfirmationDialog(
            title: String,
            subtitle: String?,
            confirmText: String,
            confirmAction: () -> Unit,
            cancelText: String?
        ): ConfirmationDialog {
            return newConfirmationDialog(title, subtitle, null, confirmText, confirmAction, cancelText, true)
        }

        fun createNoSubtitleConfirmationDialog(
            title: String,
            confirmText: String,
            confirmAction: () -> Unit,
        ): ConfirmationDialog {
            return newSimpleConfirmationDialog(title, null, confirmText, confirmAction)
        }
    }

    /**
     * Stored by ordinal under TYPE_KEY and read back by index into values(), so the order of these
     * entries decides what each stored number means; a missing TYPE_KEY reads as 0, which is
     * CONFIRMATION.
     */
    private enum class DialogType {
        CONFIRMATION,
        INFO,
        ACTION
    }

    /**
     * Set in onCreateDialog and cleared in onDestroyView; getBinding throws if it is read outside
     * that span.
     */
    private var binding: DialogConfirmationBinding? = null
    private val getBinding: DialogConfirmationBinding
        get() = binding!!

    /**
     * Only the factories set these, right after construction, and they are not saved in the
     * arguments, so a system-recreated instance has all three null.
     */
    private var confirmAction:  (() -> Unit)? = null
    private var negativeAction: (() -> Unit)? = null
    private var secondaryAction: (() -> Unit)? = null


    /**
     * An IllegalStateException from the transaction goes to Timber.e with a message instead of
     * reaching the caller.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // commitAllowingStateLoss lets the dialog be added even after the host has saved its
            // state; such a transaction is not kept if that state is later restored.
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            Timber.e(e, "Failed to show confirmation dialog")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // The window of dialog is stretched to MATCH_PARENT in both directions on every
        // start.
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The binding is inflated here, not in onCreateView, and becomes the AlertDialog's content
        // view below.
        binding = DialogConfirmationBinding.inflate(layoutInflater)

        val args = requireArguments()

        val title = args.getString(TITLE_KEY)
        val headerTitle = args.getString(HEADER_TITLE_KEY)
        val spannableSubtitle = args.getParcelableArrayList<SpanText>(SPANNABLE_SUBTITLE_KEY)
        val subtitle = args.getString(SUBTITLE_KEY)
        val description = args.getString(DESCRIPTION_KEY)
        val confirmText = args.getString(CONFIRM_TEXT_KEY)
        val negativeText = args.getString(NEGATIVE_TEXT_KEY)
        val secondaryText = args.getString(SECONDARY_TEXT_KEY)
        val cancelText = args.getString(CANCEL_TEXT_KEY)
        val isCancelVisible = args.getBoolean(CANCEL_VISIBLE_KEY)
        // The actions are not in the arguments, so a dialog the system recreates (rotation, process
        // restore) has lost them: one that was given any closes instead of showing dead buttons.
        if (args.getBoolean(HAS_ACTION_KEY) && listOfNotNull(confirmAction, negativeAction, secondaryAction).isEmpty()) dismiss()

        // The index is the ordinal the factory wrote; for example, INFO was stored as 1 and maps
        // back to INFO.
        val dialogType = DialogType.values()[args.getInt(TYPE_KEY)]

        getBinding.titleText.setTextOrHide(title)
        getBinding.subtitleText.setTextOrHide(subtitle)
        getBinding.descriptionText.setTextOrHide(description)
        getBinding.headerSubtitle.setTextOrHide(headerTitle)

        // Runs after the plain subtitle, so the SpanText content is the last thing SpanTextHelper
        // applies to the subtitle view.
        spannableSubtitle?.let {spannable ->
            SpanTextHelper.setSpannedText(spannable, getBinding.subtitleText, this)
        }

        when(dialogType) {
            DialogType.CONFIRMATION -> {
                with(getBinding) {
                    cancelButton.isVisible = isCancelVisible
                    cancelUnderline.isVisible = isCancelVisible
                    // With no cancel text, the cancel label keeps the layout's text.
                    cancelText?.let { this.cancelText.text = it }
                    confirmButton.setTextOrHide(confirmText)
                }
            }
            DialogType.INFO -> {
                with(getBinding) {
                    cancelButton.isVisible = false
                    cancelUnderline.isVisible = false
                    // Info dialogs always label the confirm button with the ok string resource.
                    confirmButton.setTextOrHide(getString(R.string.ok))
                }
            }
            DialogType.ACTION -> {
                with(getBinding) {
                    cancelButton.isVisible = isCancelVisible
                    cancelUnderline.isVisible = isCancelVisible
                    negativeButton.setTextOrHide(negativeText)
                    // The negativeButton goes to onActionClick, which runs negativeAction, and the
                    // secondaryButton goes to onNegativeClick, which runs secondaryAction.
                    negativeButton.setOnClickListener {onActionClick(this@ConfirmationDialog, it) }
                    secondaryButton.setTextOrHide(secondaryText)
                    secondaryButton.setOnClickListener {onNegativeClick(this@ConfirmationDialog, it) }
                    confirmButton.setTextOrHide(confirmText)
                }
            }
        }

        // Confirm and cancel are wired for every type after the when, so an INFO dialog's OK also
        // goes through onConfirmClick.
        getBinding.confirmButton.setOnClickListener{ onConfirmClick(this, it)}
        getBinding.cancelButton.setOnClickListener{ onCloseClick(this, it)}

        val dialog = AlertDialog.Builder(requireActivity())
            .setView(getBinding.root)
            .create()
        // The transparent window background and zero dim mean only the inflated layout is drawn,
        // over an undimmed screen, across the full window set in onStart.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setDimAmount(0f)

        return dialog
    }


    /**
     * This and onNegativeClick call dismiss before running their lambda, so the lambda runs after
     * the dismissal has been requested.
     */
    private fun onActionClick(view: ConfirmationDialog, it: View) {
        dismiss()
        negativeAction?.invoke()
    }

    private fun onNegativeClick(view: ConfirmationDialog, it: View) {
        dismiss()
        secondaryAction?.invoke()
    }

    /**
     * The confirm action runs before dismiss(), while the other buttons call dismiss() first.
     */
    private fun onConfirmClick(view: ConfirmationDialog, it: View) {
        confirmAction?.invoke()
        dismiss()
    }

    /**
     * Cancel only dismisses, and no lambda runs.
     */
    private fun onCloseClick(view: ConfirmationDialog, it: View) = dismiss()
}
