package app.subscription

import android.os.Bundle
import android.os.Parcelable

/**
 * Carries the signed-in user's subscription through an activity's saved state, so that an
 * activity recreated after the process was killed finds it again before the server answers.
 */
class SubscriptionRestorer {

    @Volatile
    var subscription: Parcelable? = null

    fun saveState(bundle: Bundle) {
        subscription?.let { bundle.putParcelable(KEY_SUBSCRIPTION, it) }
    }

    /** A subscription already loaded in this process wins over the saved one. */
    @Suppress("DEPRECATION")
    fun restoreState(bundle: Bundle) {
        if (subscription == null) {
            subscription = bundle.getParcelable(KEY_SUBSCRIPTION)
        }
    }

    private companion object {
        const val KEY_SUBSCRIPTION = "subscription_restorer:subscription"
    }
}
