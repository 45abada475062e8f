/*
 * Shows a dialog with a text field where the user types a barcode by hand. Submit sends the
 * non-empty text back as a fragment result keyed by REQUEST_KEY, with the text under BARCODE_KEY,
 * then closes the dialog; cancel just closes it. The view binding is created in onCreateDialog and
 * dropped in onDestroyView, so it exists only between those two calls.
 */
package app.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.core.os.bundleOf
import app.databinding.BarcodeDialogBinding
import app.fragment.ext.setFragmentResult
import logging.Logger

class ManualBarcodeDialog : DialogFragment() {
    private var binding: BarcodeDialogBinding? = null

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Commits with state loss allowed, so showing after the host has saved its state
            // doesn't throw; any IllegalStateException that still occurs is logged instead of
            // crashing.
            manager.beginTransaction()
                .add(this, tag)
                .commitAllowingStateLoss()

        } catch (e: IllegalStateException) {
            Logger.Log2.error(e, "Failed to show barcode dialog")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = BarcodeDialogBinding.inflate(layoutInflater)
        val b = binding!!

        b.btnSubmit.setOnClickListener {
            onSubmitClick(b, this, it)
        }

        b.btnCancel.setOnClickListener {
            onCancelClick(this, it)
        }

        val dialog = AlertDialog
            .Builder(context)
            .setView(binding!!.root)
            .create()
        return dialog
    }

    private fun onSubmitClick(
        binding: BarcodeDialogBinding,
        dialog: ManualBarcodeDialog,
        view: View?
    ) {
        val input = binding.editTextBarcode.text.toString()
        // Empty input returns early, leaving the dialog open and sending no result.
        if (input.isEmpty()) return

        dialog.setFragmentResult(REQUEST_KEY, bundleOf(BARCODE_KEY to input))

        dialog.dismiss()
    }

    private fun onCancelClick(
        dialog: ManualBarcodeDialog,
        view: View?
    ) {
        dialog.dismiss()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        const val REQUEST_KEY ="REQUEST_KEY_MANUAL_INPUT"
        const val BARCODE_KEY = "KEY_BARCODE"

        fun newInstance() = ManualBarcodeDialog()
    }
}
