package app.inject2

import app.account.AccessibleContainersCache
import app.analytics.AnalyticsFacade
import app.analytics2.AnalyticsEvents2
import app.api.client.LoginModel
import app.playback.PlaybackLifecycleManager
import app.preferences.UserPreferences
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import net.bravatec.livephish.backend.utils.VolleyHelper
import sso.AuthorizationService
import subscription.manager.SubscriptionManager2

/**
 * App lifecycle service responsible for high-level app state management
 * This includes sign in and sign out
 */
class AppLifecycleService @Inject constructor(
    private val playbackLifecycleManager: PlaybackLifecycleManager,
    private val analyticsService: AnalyticsFacade,
    private val authorizationService: AuthorizationService,
    private val valdaRel: AccessibleContainersCache,
    private val userStorage: UserPreferences,
    private val subscriptionManager: SubscriptionManager2
) {


    /**
     * Reports the login to analytics, starts content permission observation and records the user
     * id from authInfo.
     */
    fun signIn(
        authInfo: LoginModel,
        email: String,
        autoLogin: Boolean
    ) {

        // The analytics user is first set from the stored id, so trackLogin runs with it. It is
        // replaced below with the id from authInfo.
        analyticsService.setUser(userStorage.userId, email)
        val loginMethod: AnalyticsEvents2.LoginProvider = AnalyticsEvents2.LoginProvider.Email

        analyticsService.trackLogin(loginMethod, autoLogin)
        valdaRel.startObserving()
        analyticsService.setUser(authInfo.userId, email)
        valdaRel.fetchAccessibleContainers()
        FirebaseCrashlytics.getInstance().setCustomKey(
            "User ID",
            authInfo.userId
        )
    }

    /**
     * Starts the playback components as the main screen is created (logout stops them).
     */
    fun startPlayback() {
        playbackLifecycleManager.start()
    }

    /**
     * Logout user entirely by stopping playback, clearing auth and data, and
     * deleting saved user data (like Preferences).
     */
    fun logout() {
        // The stored id is read here for clearSubscription before resetLastUserId runs below.
        // Moving the reset earlier would change which id is passed.
        FirebaseCrashlytics.getInstance().setCustomKey("User ID", "")
        playbackLifecycleManager.stop()
        clearSubscription(userStorage.userId)
        analyticsService.trackMarketingEvent()
        authorizationService.clearSession()
        valdaRel.stopObserving()
        userStorage.resetLastUserId()
        VolleyHelper.clearCache()
    }

    private fun clearSubscription(userId: String) {
        // The launch is not awaited, so logout carries on and returns while the clear runs in the
        // IO dispatcher.
        GlobalScope.launch(Dispatchers.IO) {
            subscriptionManager.clearSubscription(userId)
        }
    }
}
