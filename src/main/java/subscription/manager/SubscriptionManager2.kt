/*
 * Turns the result of the subscription request into a Subscription, stores it and notifies the
 * provider's listeners, or reports why it could not. fetchSubscription is the only path that
 * touches the network. syncSubscription, the two refresh methods and updateSubscription all go
 * through it and differ only in what they do with its FetchResult. Timestamps arrive as ISO-8601
 * instant strings and are kept as epoch milliseconds.
 */
package subscription.manager

import app.subscription3.Subscription
import app.subscription3.SubscriptionGateway
import app.subscription3.SubscriptionStatus
import billing4.SubscriptionRepository
import billing4.SubscriptionResponse
import core.TextProvider
import persistence.GatewayMapper
import persistence.SubscriptionStorage
import result.ApiResult
import subscription.provider.DefaultSubscriptionProvider
import timber.log.Timber
import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.time.format.DateTimeParseException

/**
 * Fetches the signed-in user's subscription from the subscriptions API (me/subscriptions), keeps
 * it in the subscription storage and tells the provider's listeners (on the main thread). A user the API knows no
 * subscription for (404) is stored as a subscription without access.
 */
class SubscriptionManager2(
    private val subscriptionRepository: SubscriptionRepository,
    private val subscriptionStorage: SubscriptionStorage,
    private val subscriptionProvider: DefaultSubscriptionProvider,
    private val userIdProvider: TextProvider,
) {

    /**
     * Outcome of one fetch; only Success means storage was written and listeners were told.
     */
    sealed class FetchResult {
        data class Success(val subscription: Subscription) : FetchResult()
        object NetworkReason : FetchResult()
        object EmptyBody : FetchResult()
        data class Failure(val error: ApiResult.Error<*>) : FetchResult()
    }

    /**
     * What updateSubscription reports: None after a successful fetch, otherwise Failed carrying
     * the fetch outcome.
     */
    sealed class UpdateResult {
        /** Nothing left to do: the stored subscription is the server's. */
        object None : UpdateResult()
        data class Failed(val reason: FetchResult) : UpdateResult()
    }

    suspend fun fetchSubscription(userId: String): FetchResult {
        // when takes the first branch that matches, so ErrorResponse is handled before the general
        // Error branch; ErrorResponse is itself an ApiResult.Error, since Failure accepts it. A
        // Success with a null body returns EmptyBody and stores nothing.
        val subscription = when (val result = subscriptionRepository.getSubscription()) {
            is ApiResult.Success -> result.data?.let { toSubscription(userId, it) } ?: return FetchResult.EmptyBody
            is ApiResult.ErrorResponse -> if (result.code == HTTP_NOT_FOUND) {
                // A 404 is not a failure: the user gets the fixed subscription from
                // noSubscription, with Undefined status, and it is saved and announced like a
                // fetched one.
                noSubscription(userId)
            } else {
                Timber.w("Subscription request failed: %s", result)
                return FetchResult.Failure(result)
            }
            is ApiResult.NetworkError -> return FetchResult.NetworkReason
            is ApiResult.Error -> {
                Timber.w("Subscription request failed: %s", result)
                return FetchResult.Failure(result)
            }
        }
        // Reached only with a subscription in hand; every early return above leaves storage and
        // listeners untouched.
        subscriptionStorage.saveSubscription(subscription)
        // The listeners are views (Settings, the screens' bases): they take the change on the main thread.
        withContext(Dispatchers.Main.immediate) { subscriptionProvider.notifySubscriptionChanged(subscription) }
        return FetchResult.Success(subscription)
    }

    /** Fetches again; when the server cannot be reached the stored subscription is read back. */
    suspend fun syncSubscription(userId: String) {
        // Any outcome but Success falls back to the stored copy for this user, including EmptyBody
        // and server errors.
        if (fetchSubscription(userId) !is FetchResult.Success) {
            subscriptionStorage.restoreSubscription(userId)
        }
    }

    suspend fun refreshSubscriptions(userId: String) {
        fetchSubscription(userId)
    }

    suspend fun refreshUserInfo(userId: String) {
        fetchSubscription(userId)
    }

    /** The subscription of the signed-in user whose legacy guid is [guid]. */
    suspend fun updateSubscription(guid: String): UpdateResult {
        // A guid mismatch is only logged; the fetch still runs for userIdProvider.userId, not for
        // the user the guid names.
        if (guid != userIdProvider.userGuid) Timber.w("Subscription update for a user who is not signed in")
        return when (val result = fetchSubscription(userIdProvider.userId)) {
            is FetchResult.Success -> UpdateResult.None
            else -> UpdateResult.Failed(result)
        }
    }

    suspend fun clearSubscription(userId: String) {
        subscriptionStorage.clearSubscription(userId)
    }

    private fun noSubscription(userId: String) = Subscription(
        userId, null, null, 0L, 0L, null, false, null, Subscription.REGULAR_QUALITY,
        SubscriptionGateway.Nugsnet, SubscriptionStatus.Undefined
    )

    private fun toSubscription(userId: String, response: SubscriptionResponse): Subscription {
        // The effective plan may be null, which leaves the plan id and quality null.
        val plan = response.getEffectivePlan()
        return Subscription(
            userId = userId,
            id = response.id,
            legacyId = response.legacyId,
            startDatestamp = millis(response.startedAt) ?: 0L,
            endDatestamp = millis(response.endsAt) ?: 0L,
            trialEndDatestamp = millis(response.trialEndsAt),
            isUserSubscribed = response.contentAccessed,
            costPlanAccessList = plan?.id,
            quality = plan?.quality,
            gateway = GatewayMapper.toGateway(response.getGatewayType()),
            status = when (response.getStatusType()) {
                // Two statuses are renamed between the API enum and the app enum. Every other
                // status is matched by name through valueOf, which throws IllegalArgumentException
                // for a name SubscriptionStatus lacks.
                SubscriptionResponse.Status.CancelsAtPeriodEnd -> SubscriptionStatus.CancelAtPeriodEnd
                SubscriptionResponse.Status.InGracePeriod -> SubscriptionStatus.GracePeriod
                else -> SubscriptionStatus.valueOf(response.getStatusType().name)
            },
        )
    }

    /**
     * Parses an ISO-8601 instant to epoch milliseconds, so a string one second after the epoch
     * gives 1000. Null or an unparseable string gives null, which the start and end dates turn
     * into 0.
     */
    private fun millis(date: String?): Long? = date?.let {
        try {
            Instant.parse(it).toEpochMilli()
        } catch (e: DateTimeParseException) {
            null
        }
    }

    private companion object {
        const val HTTP_NOT_FOUND = 404
    }
}
