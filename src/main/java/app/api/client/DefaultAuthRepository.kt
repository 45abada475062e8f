/*
 * Turns an authorization result into a login model for the account layer. The result can come from
 * an email and password login, a stored legacy token or an already obtained legacy user. Each
 * online path goes through processAuthorization. That call unwraps the ApiResult, writes the
 * session to UserPreferences, fetches the subscription and then reads it back from
 * SubscriptionProvider. The offline path skips authorization, migrates and syncs the subscription,
 * and decides from the stored login time and the subscription end date. Rx callers get Singles
 * bridged from coroutines started in GlobalScope.
 */
package app.api.client

import app.account.AccountApi
import result.ApiResult
import io.reactivex.Single
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import logging.Logger
import subscription.migration.LegacySubscriptionMigrationManager
import net.bravatec.apiresult.exception.NetworkException
import net.bravatec.apiresult.exception.ResultGenericErrorException
import net.bravatec.livephish.data.exception.NugsServerError
import app.preferences.UserPreferences
import subscription.provider.SubscriptionProvider
import app.apiresult.ResultWrapperUtils
import app.apiresult.asErrorResult
import sso.AuthorizationService
import sso.LegacyUser
import subscription.manager.SubscriptionManager2
import app.util2.DateUtils
import kotlinx.coroutines.rx2.asSingle

class DefaultAuthRepository(
    private val userStorage: UserPreferences,
    private val legacySubscriptionMigrationManager: LegacySubscriptionMigrationManager,
    private val subscriptionManager: SubscriptionManager2,
    private val subscriptionProvider: SubscriptionProvider,
    private val authorizationService: AuthorizationService,
) : AccountApi {

    companion object {
        /**
         * The Int product 90*24*60*60 is 7,776,000, and the final Long factor widens it to
         * 7,776,000,000 ms, which is a value beyond Int range.
         */
        private const val OFFLINE_WINDOW_MS = 90 * 24 * 60 * 60 * 1000L
    }

    @Deprecated(message = "Use only to support autologin")
    private fun getAutoLoginCredentials(): Pair<String, String>? {
        val login = userStorage.legacyLastUserLogin
        val password = userStorage.legacyLastUserPassword
        return if (login.isNullOrEmpty() || password.isNullOrEmpty()) null else login to password
    }

    /**
     * Offline use needs three things: an active subscription, a login recorded within the last 90
     * days and a subscription end date in the future. For example, a login 10 days ago with the
     * end date tomorrow gives true, while a stored login time of 0 gives false whatever the
     * subscription is.
     */
    private fun mayProceedInOffline(): Boolean {
        val currentTime = System.currentTimeMillis()
        val lastUserTime = userStorage.lastLoginTime
        val elapsedTimeSinceLogin = currentTime - lastUserTime
        // A stored time of 0 means no login was ever recorded.
        val insideOffline = lastUserTime != 0L && elapsedTimeSinceLogin < OFFLINE_WINDOW_MS

        val subscription = subscriptionProvider.subscription
        val subscriptionEndDate = subscription.endDatestamp
        val insideOfflineAndActiveSubscription =
            subscriptionEndDate != 0L && (currentTime < subscriptionEndDate)

        Logger.log.info(
            "mayProceedInOffline currentTime {%s}, lastTimeLogin {%s}, subscriptionEnd {%s}, timeSinceLastLogin %d",
            DateUtils.formatDate(Date(currentTime)),
            DateUtils.formatDate(Date(lastUserTime)),
            DateUtils.formatDate(Date(subscriptionEndDate)),
            elapsedTimeSinceLogin
        )
        return subscription.isUserSubscribed && insideOffline && insideOfflineAndActiveSubscription
    }

    /**
     * The order matters. A failed result throws before anything is stored, and the session is
     * saved before the subscription fetch, which uses the same userId. Everything runs on
     * Dispatchers.IO.
     */
    private suspend fun processAuthorization(jwtDataResult: ApiResult<LegacyUser>): AuthRepositoryLoginModel {
        return withContext(Dispatchers.IO) {
            Logger.log.info("processAuthorization")

            val jwtData: LegacyUser = processJwtData(jwtDataResult)

            storeUserSession(userId = jwtData.userId, legacyGuid = jwtData.guid)

            processSubscriptionInfo(legacyJwt = jwtData)
        }
    }

    //----------------------------------------------------------------------------//
    // Process JWT data
    //----------------------------------------------------------------------------//
    private fun processJwtData(jwtDataResult: ApiResult<LegacyUser>): LegacyUser {
        // A non-success result becomes a ResultGenericErrorException carrying its error, which
        // reaches Rx callers as onError.
        if (jwtDataResult !is ApiResult.Success) {
            Logger.log.error("processJwtData, error result $jwtDataResult")
            throw ResultGenericErrorException(
                genericError = jwtDataResult.asErrorResult()
            )
        }

        // A success that carries null data is treated as a server error.
        val legacyJwtData = jwtDataResult.data ?: throw NugsServerError("LegacyJWTData is null")

        // The token is masked in the log and only the email is written.
        Logger.log.info("legacy token %s, email %s", "<hidden>", legacyJwtData.email)

        return legacyJwtData
    }

    //----------------------------------------------------------------------------//
    // Process Subscription me/subscription
    //----------------------------------------------------------------------------//
    private suspend fun processSubscriptionInfo(legacyJwt: LegacyUser): AuthRepositoryLoginModel {
        // A network failure or an empty body aborts the login. Every other fetch outcome
        // continues, and the model is built from whatever the provider holds afterwards.
        val fetchSubscription = subscriptionManager.fetchSubscription(legacyJwt.userId)
        when (fetchSubscription) {
            SubscriptionManager2.FetchResult.NetworkReason ->
                throw NetworkException.NoInternetException()

            SubscriptionManager2.FetchResult.EmptyBody ->
                throw IllegalStateException("Empty me/subscription result")

            else -> {
                /*let's proceed*/
            }
        }

        val userSubscription = subscriptionProvider.subscription

        // mayProceedOffline is always true here because an online authorization has just
        // succeeded.
        return AuthRepositoryLoginModel(
            userId = legacyJwt.userId,
            isSubscriber = userSubscription.isUserSubscribed,
            isHifiSubscriber = userSubscription.hasHighQuality(),
            mayProceedOffline = true
        )
    }

    /**
     * The lastLoginTime written here is the start of the 90-day window that mayProceedInOffline
     * checks.
     */
    private fun storeUserSession(userId: String, legacyGuid: String) {
        userStorage.lastUserId = userId
        userStorage.userId = userId
        userStorage.userGuid = legacyGuid
        userStorage.lastLoginTime = System.currentTimeMillis()
    }

    override suspend fun migrateLegacyUser(legacy: LegacyUser): AuthRepositoryLoginModel {
        Logger.log.info("authorizeByLegacyJwtData legacy %s", legacy)
        // Wrapping the user as a success sends it down the same path as a fresh login, including
        // storing the session.
        return processAuthorization(ApiResult.Success(legacy))
    }

    override fun observeSession(): Single<AuthRepositoryLoginModel> {
        // The coroutine runs in GlobalScope, and asSingle turns any exception from
        // processAuthorization into a Single error.
        return GlobalScope.async {
            authorizationService.provideLegacyUserToken()
                .await()
                .let {
                    processAuthorization(it)
                }
        }.asSingle(Dispatchers.Unconfined)
    }

    override fun login(login: String, password: String): Single<AuthRepositoryLoginModel> {
        // Only the login is logged, never the password.
        Logger.log.info("authorize, login %s", login)
        return GlobalScope.async {
            authorizationService.authorizeByEmail(login, password)
                .await()
                .let { processAuthorization(it) }
        }.asSingle(Dispatchers.Unconfined)
    }

    override suspend fun migrateLegacyUserOffline(legacy: LegacyUser): AuthRepositoryOfflineLoginModel {
        Logger.log.info("mayProceedOffline legacy %s", legacy)
        // No authorization call is made here. The subscription is migrated if needed and synced
        // before the offline decision, so mayProceedInOffline sees the updated end date.
        legacySubscriptionMigrationManager.migrateLegacySubscriptionIfNeeded()

        subscriptionManager.syncSubscription(legacy.userId)

        val userSubscription = subscriptionProvider.subscription
        // userId comes from stored preferences, not from the legacy argument.
        return AuthRepositoryOfflineLoginModel(
            userId = userStorage.userId,
            isSubscriber = userSubscription.isUserSubscribed,
            isHifiSubscriber = userSubscription.hasHighQuality(),
            mayProceedOffline = mayProceedInOffline(),
        )
    }

    override fun getStoredCredentials(): AccountApi.UserLoginCredentials? {
        return getAutoLoginCredentials()?.let { pair ->
            AccountApi.UserLoginCredentials(pair.first, pair.second)
        }
    }

    override fun observeLegacyUser(): Single<LegacyUser> {
        // A failed token result becomes an error through UseTokenMapper.
        return authorizationService.provideLegacyUserToken()
            .asSingle(Dispatchers.Unconfined)
            .map(UseTokenMapper)
    }

    /**
     * This is a stateless function object that applies the same non-success rule as
     * processJwtData.
     */
    private object UseTokenMapper : (ApiResult<LegacyUser>) -> LegacyUser {
        override fun invoke(result: ApiResult<LegacyUser>): LegacyUser {
            if (result !is ApiResult.Success) {
                Logger.log.error("legacyUseToken, result $result")
                throw ResultGenericErrorException(
                    ResultWrapperUtils.toErrorResult(result)
                )
            }
            return (result as ApiResult.Success).data
        }
    }
}
