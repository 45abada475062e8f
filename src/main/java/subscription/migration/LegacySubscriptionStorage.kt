/*
 * Reads and erases a subscription that older code kept in SharedPreferences. The file is found in
 * two steps: a preferences file named last_user_id holds, under that same key, the name of the
 * per-user file that stores the subscription fields. readSubscription maps those fields to a
 * Subscription and turns date strings counted in seconds into milliseconds. hasSubscription and
 * clearSubscription test for and remove the subscription through the same per-user file.
 */
package subscription.migration

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app.subscription3.Subscription
import app.subscription3.SubscriptionStatus
import billing4.SubscriptionResponse
import persistence.GatewayMapper

class LegacySubscriptionStorage(private val context: Context) {

    private fun getLastUserId(): String? {
        // Returns null when no last user id has been stored.
        return context.getSharedPreferences(LAST_USER_ID_KEY, Context.MODE_PRIVATE).getString(LAST_USER_ID_KEY, null)
    }

    /** The legacy subscription lives in a preferences file named after the last user id. */
    private fun getPreferences(): SharedPreferences {
        // The file name is looked up again on each call, so every read, check and clear uses
        // whichever last user id is stored at that moment.
        return context.getSharedPreferences(getLastUserId(), Context.MODE_PRIVATE)
    }

    companion object {

        private const val LAST_USER_ID_KEY = "last_user_id"

        /**
         * Converts stored timestamps counted in seconds to milliseconds.
         */
        private const val MILLIS_PER_SECOND = 1000L
        /**
         * Keys inside the per-user preferences file.
         */
        const val USER_ID_KEY = "user_id"
        const val SUBSCRIPTION_ID_KEY = "SUBSCRIPTION_ID"
        const val COST_PLAN_ID_LIST_KEY = "SUB_COST_PLAN_ID_LIST"
        const val TRIAL_START_DATE_KEY = "trial_start_date"
        const val TRIAL_END_DATE_KEY = "trial_end_date"
        const val IS_SUBSCRIBER_KEY = "is_subscriber"
        const val CANCEL_AT_PERIOD_END_KEY = "CANCEL_AT_PERIOD_END"
        const val QUALITY_KEY = "quality"
        const val GATEWAY_KEY = "gateway"
        const val SUB_GATEWAY_TYPE_KEY = "sub_gateway_type"

        @Deprecated("LP backward compatibility")
        const val ACCESS_LIST_KEY = "SUB_COST_PLAN_ID_ACCESS_LIST"

        @Deprecated("LP backward compatibility")
        const val START_DATESTAMP_KEY = "START_DATESTAMP"

        @Deprecated("LP backward compatibility")
        const val END_DATESTAMP_KEY = "END_DATESTAMP"

        @Deprecated("LP backward compatibility")
        const val GATEWAY_TYPE_NAME_KEY = "SUB_GATEWAY_TYPE"

        @Deprecated("LP backward compatibility")
        const val QUALITY_NAME_KEY = "QUALITY"
    }

    /** Reads a value stored in seconds and returns it in milliseconds. */
    private fun readTimestampMillis(key: String): Long {
        // A missing key yields the default "0", which gives 0. A stored "1500" gives 1500 * 1000 =
        // 1500000.
        return getPreferences().getString(key, "0")?.let { it.toLong() * MILLIS_PER_SECOND } ?: 0L
    }

    private fun readSubscription(): Subscription {
        val prefs = getPreferences()
        // An absent user id becomes an empty string, not null.
        val userId = prefs.getString(USER_ID_KEY, "") ?: ""
        val subId = prefs.getString(SUBSCRIPTION_ID_KEY, null)
        val legacySubId = prefs.getString(SUBSCRIPTION_ID_KEY, null)
        val trialStartDate = readTimestampMillis(TRIAL_START_DATE_KEY)
        val trialEndDate = readTimestampMillis(TRIAL_END_DATE_KEY)
        // Absent boolean flags read as false.
        val isSubscriber = prefs.getBoolean(IS_SUBSCRIBER_KEY, false)
        val costPlanList = prefs.getString(COST_PLAN_ID_LIST_KEY, null)
        val quality = prefs.getString(QUALITY_KEY, "")
        val gatewayLabel = prefs.getString(GATEWAY_KEY, null)
        // The stored label, null when absent, is parsed into the billing gateway and then mapped
        // to the Subscription's gateway type.
        val gateway = GatewayMapper.toGateway(SubscriptionResponse.Gateway.parse(gatewayLabel))
        val cancelAtPeriodEnd = prefs.getBoolean(CANCEL_AT_PERIOD_END_KEY, false)
        // The legacy start and end dates are the period's. Of the status, only the cancel flag
        // carries over; anything else becomes Undefined.
        return Subscription(
            userId = userId,
            id = subId,
            legacyId = legacySubId,
            startDatestamp = trialStartDate,
            endDatestamp = trialEndDate,
            trialEndDatestamp = null,
            isUserSubscribed = isSubscriber,
            costPlanAccessList = costPlanList,
            quality = quality,
            gateway = gateway,
            status = if (cancelAtPeriodEnd) SubscriptionStatus.CancelAtPeriodEnd else SubscriptionStatus.Undefined
        )
    }

    fun clearSubscription() {
        // The core-ktx edit block applies these removals. Removing SUBSCRIPTION_ID_KEY is what
        // makes hasSubscription return false afterwards.
        getPreferences().edit {
            remove(USER_ID_KEY)
            remove(SUBSCRIPTION_ID_KEY)
            remove(TRIAL_START_DATE_KEY)
            remove(TRIAL_END_DATE_KEY)
            remove(IS_SUBSCRIBER_KEY)
            remove(COST_PLAN_ID_LIST_KEY)
            remove(QUALITY_KEY)
            remove(GATEWAY_KEY)
            remove(SUB_GATEWAY_TYPE_KEY)
            remove(CANCEL_AT_PERIOD_END_KEY)
        }
    }

    /**
     * Reads without checking hasSubscription, so absent fields come back as the defaults chosen in
     * readSubscription.
     */
    fun getSubscription(): Subscription = readSubscription()

    fun hasSubscription(): Boolean {
        val prefs = getPreferences()
        // Only the subscription id key decides presence. Other stored fields are not considered.
        return prefs.contains(SUBSCRIPTION_ID_KEY)
    }
}
