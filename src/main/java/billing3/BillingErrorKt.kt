/*
 * Maps a billing error to the string resource shown for it, with any error other than the two
 * client-connection cases using the common error message.
 */
package billing3

import androidx.annotation.StringRes
import app.billing3.BillingListener
import net.bravatec.livephish.R

@StringRes
fun BillingListener.BillingError.errorStringRes(): Int {
    return when (this) {
        BillingListener.BillingError.BillingClientNotReady -> R.string.purchasing_client_not_ready_error
        BillingListener.BillingError.GooglePlayNotConnected -> R.string.purchasing_google_play_service_error
        else -> R.string.error_common
    }
}
