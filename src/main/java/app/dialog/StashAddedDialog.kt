/*
 * Shows a full-screen, undimmed confirmation that a scanned show was added to the stash, listing
 * artist, venue with city and state, and date. The ScanData must arrive through newInstance, which
 * stores it in the arguments; the showData getter reads it back and throws if it is absent. The
 * binding lives from onCreateDialog to onDestroyView, and the only button closes the dialog.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import barcodescanner.ScanData
import androidx.core.os.bundleOf
import app.databinding.DialogAddedToMyStashBinding
import app.util.setTextOrHide
import logging.Logger
import app.util2.StringUtils

class StashAddedDialog : DialogFragment() {
    private var binding: DialogAddedToMyStashBinding? = null

    private val showData: ScanData
        get() {
            // Read on each access; a fragment built without newInstance fails here when
            // onCreateDialog runs.
            return requireArguments().getParcelable(ARG_SHOW_DATA)
                ?: throw IllegalStateException("Missing showData")
        }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager.beginTransaction()
                .add(this, tag)
                .commitAllowingStateLoss()

        } catch (e: IllegalStateException) {
            Logger.Log2.error(e, "Failed to show 'added to stash' dialog")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogAddedToMyStashBinding.inflate(layoutInflater)

        binding?.apply {
            val show = showData

            artistName.setTextOrHide(show.artistName)
            // Venue goes on the first line and the joined city and state on a second.
            locationText.setTextOrHide(show.venueName + "\n" + StringUtils.joinWithComma(listOf(show.city, show.state)))
            dateText.setTextOrHide(show.date)
            confirmButton.setOnClickListener { onDismissClick(it) }
        }

        val dialog = AlertDialog.Builder(
            requireActivity()
        )
            .setView(binding?.root)
            .create()

        dialog.window?.apply {
            // A transparent window background and zero dim let the inflated layout supply the
            // whole look.
            setBackgroundDrawableResource(android.R.color.transparent)
            setDimAmount(0f)
        }

        return dialog
    }

    override fun onStart() {
        super.onStart()

        // Runs after the dialog has been created, so the match-parent size sticks to its window;
        // it is reapplied on every start.
        dialog?.window?.apply {
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
        }
    }

    private fun onDismissClick(view: View) {
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        private const val ARG_SHOW_DATA = "arg_container_short_data"

        @JvmStatic
        fun newInstance(data: ScanData): StashAddedDialog = StashAddedDialog().apply {
            arguments = bundleOf(
                ARG_SHOW_DATA to data
            )
        }
    }
}
