/*
 * Shows a one-button alert whose title and message come from the fragment's arguments. Build it
 * with newInstance, because onCreateDialog reads them with requireArguments, which throws when no
 * arguments were set.
 */
package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import net.bravatec.livephish.R

/** Tells why a sign-in through the identity provider did not go through. */
class SsoDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(requireArguments().getString(KEY_TITLE))
            .setMessage(requireArguments().getString(KEY_MESSAGE))
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .create()

    companion object {
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_MESSAGE = "KEY_MESSAGE"

        @JvmStatic
        fun newInstance(title: String, message: String): SsoDialogFragment = SsoDialogFragment().apply {
            // The texts go in arguments rather than fields so they are restored when the fragment
            // is recreated.
            arguments = Bundle().apply {
                putString(KEY_TITLE, title)
                putString(KEY_MESSAGE, message)
            }
        }
    }
}
