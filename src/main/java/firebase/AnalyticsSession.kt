/*
 * Forwards app events to FirebaseAnalytics. First open, login, sign-up with caller-supplied
 * parameters, purchase, search and session end each log one event, and the two library counts
 * become user properties. The user id can be set or cleared with null, and resetSession wipes the
 * collected analytics data.
 */
package firebase

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The Firebase Analytics sink of AnalyticsFacade: sign-in, search, purchase and library events and
 * the user id go to FirebaseAnalytics.
 */
class AnalyticsSession(private val context: Context) {

    /**
     * Lazy, so building this class does not touch Firebase until the first call.
     */
    private val analytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(context) }

    fun logFirstOpen() {
        analytics.logEvent(FIRST_OPEN_EVENT, null)
    }

    fun logLogin() {
        analytics.logEvent(FirebaseAnalytics.Event.LOGIN, null)
    }

    fun logRegistration(params: Bundle) {
        analytics.logEvent(FirebaseAnalytics.Event.SIGN_UP, params)
    }

    fun logPlanPurchase() {
        analytics.logEvent(FirebaseAnalytics.Event.PURCHASE, null)
    }

    fun logSearchQuery(query: String) {
        analytics.logEvent(FirebaseAnalytics.Event.SEARCH, Bundle().apply {
            putString(FirebaseAnalytics.Param.SEARCH_TERM, query)
        })
    }

    fun updateLibraryCounts(showsCount: Int, singlesCount: Int) {
        // User properties take strings, so the counts are sent as decimal text, e.g. 12 becomes
        // "12".
        analytics.setUserProperty(SHOWS_COUNT_PROPERTY, showsCount.toString())
        analytics.setUserProperty(SINGLES_COUNT_PROPERTY, singlesCount.toString())
    }

    fun setUserId(userId: String?) {
        analytics.setUserId(userId)
    }

    fun resetSession() {
        analytics.resetAnalyticsData()
    }

    fun endSession() {
        analytics.logEvent(SESSION_END_EVENT, null)
    }

    companion object {
        const val FIRST_OPEN_EVENT = "app_first_open"
        const val SESSION_END_EVENT = "app_session_end"
        const val SHOWS_COUNT_PROPERTY = "stash_shows"
        const val SINGLES_COUNT_PROPERTY = "stash_singles"
    }
}
