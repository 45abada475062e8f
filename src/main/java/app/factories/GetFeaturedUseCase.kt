/*
 * Builds the featured section of the home feed. loadShows turns the callback-based
 * loadFeaturedMain call into a suspend call by resuming the coroutine from either the success or
 * the failure callback object. load then keeps the first 15 containers, maps them to carousel
 * items and puts a header before them. The header title depends on whether the subscription is
 * active, and its flag is set when there are more than 15 containers. A load failure reaches the
 * caller of load as an IllegalStateException.
 */
package app.factories

import android.content.Context
import app.common.ErrorMessage
import app.container.ContainerSource
import app.converter.toEventItem
import app.core.ErrorHandler
import app.core.ValueCallback
import dagger.hilt.android.qualifiers.ApplicationContext
import feed.HeaderData
import feed.ReleasesCarouselData
import feed.ViewItem
import feed.HeaderStyles
import javax.inject.Inject
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import net.bravatec.livephish.R
import net.bravatec.livephish.core.CatalogRepository
import subscription.provider.SubscriptionProvider

class GetFeaturedUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val coreController: CatalogRepository,
    private val subscriptionProvider: SubscriptionProvider
) : HomeUseCase() {
    /**
     * This is read on every access, so the title follows the subscription state at the moment load
     * runs.
     */
    private val isSubscribed: Boolean get() = subscriptionProvider.getSubscription().isActive()

    private suspend fun loadShows() : List<ContainerSource> = suspendCoroutine { continuation->
        val successCallback = FeaturedSuccessCallback<ArrayList<ContainerSource>>(continuation)
        val failureCallback = FeaturedFailureCallback(continuation)
        coreController.loadFeaturedMain(context,this, successCallback, failureCallback, false)
    }


    override suspend fun load(): List<ViewItem> {
        val containers = loadShows()

        // An empty result returns no items at all, so this section shows no header.
        if (containers.isEmpty())
            return emptyList()

        // Example: 20 containers give 15 carousel items and a header flag of true, while exactly
        // 15 give a flag of false.
        val limitedContainers = containers.take(15)

        val shows = limitedContainers.map { it.toEventItem(false) }

        val title = if (isSubscribed) {
            R.string.featured // Featured
        } else {
            R.string.free_shows // Free shows
        }

        return listOf(
            HeaderData(HeaderStyles.Primary, title, containers.size > 15),
            ReleasesCarouselData(shows, HeaderStyles.Primary)
        )

    }

    private class FeaturedSuccessCallback<T>(
        private  val continuation: Continuation<List<ContainerSource>>
    ) : ValueCallback <T>{
        override fun onValue(value: T) {
            // The value is cast to a list of containers. The continuation must be resumed at most
            // once, or resume throws.
            deliver(value as ArrayList<ContainerSource>)

        }

        fun deliver(result: ArrayList<ContainerSource>) {
            continuation.resume(result)
        }
    }

    private class FeaturedFailureCallback(
       private val continuation: Continuation<List<ContainerSource>>
    ): ErrorHandler{
        override fun onError(error: ErrorMessage) {
            // The error message is dropped, so callers see only an IllegalStateException with no
            // detail.
            continuation.resumeWithException(IllegalStateException())
        }
    }

}
