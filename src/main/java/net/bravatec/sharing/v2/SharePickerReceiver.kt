package net.bravatec.sharing.v2

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import injection.InjectingBroadcastReceiver

class SharePickerReceiver : InjectingBroadcastReceiver() {

    var listener: PackageChosenListener? = null

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // A missing extra leaves pkg null, which the listener receives as an undetermined package.
        val comp = intent.getParcelableExtra<ComponentName>(Intent.EXTRA_CHOSEN_COMPONENT)
        val pkg: String? = comp?.packageName
        // A listener must be set before any broadcast arrives; otherwise this throws
        // NullPointerException.
        listener!!.onPackageChosen(pkg)
    }

    /**
     * Callback for package picked by the user.
     */
    interface PackageChosenListener {
        /**
         * @param packageName string name of package, null if the package could not be determined.
         */
        fun onPackageChosen(packageName: String?)
    }
}
