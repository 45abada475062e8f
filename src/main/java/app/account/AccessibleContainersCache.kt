/*
 * Keeps an in-memory record of which content containers the current user can open, filled from the
 * backend's accessible-containers call. startObserving registers for connectivity changes and
 * fetches at once. Each successful fetch records container-to-SKU entries and purchased ids, then
 * sends the ACTION_ACCESSIBLE_CONTAINERS broadcast. A failed fetch sets needsRefresh, and the next
 * onConnected fetches again. Access checks return true for any non-preorder container while the
 * subscription is active, and otherwise only for ids the backend returned; stopObserving
 * unregisters and empties both collections.
 */
package app.account

import android.content.Context
import android.content.Intent
import app.catalog2.ContainerItem
import app.container.ContainerSource
import app.util.ConnectivityListener
import app.util.ConnectivityMonitor
import timber.log.Timber
import com.android.volley.VolleyError
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import net.bravatec.livephish.backend.BackendHelper
import net.bravatec.livephish.backend.DefaultBackendHelperCallback
import net.bravatec.livephish.backend.VolleyUserTokenProvider
import net.bravatec.livephish.backend.apimodel.containers.AccessibleContainersResponse
import net.bravatec.livephish.backend.apimodel.data.AccessibleContainer
import subscription.provider.SubscriptionProvider

class AccessibleContainersCache(
    private val subscriptionProvider: SubscriptionProvider,
    private val refreshTokenProvider: VolleyUserTokenProvider,
    private val context: Context,
    private val connectivityMonitor: ConnectivityMonitor
) {

    /**
     * Set on a Volley error and cleared on any success, including one with a null list; only
     * refreshIfStale reads it.
     */
    private var needsRefresh = false
    /**
     * Maps container id to SKU id for every container in the responses so far. Entries are added
     * or overwritten and are removed only by stopObserving; its keys decide access when there is
     * no subscription.
     */
    private val containerSkuMap = HashMap<String, String>()
    private val purchasedContainerIds = mutableSetOf<String>()

    private fun hasSubscription(): Boolean {
        return subscriptionProvider.getSubscription().isActive()
    }

    private fun sendAccessibleContainersBroadcast() {
        val intent = Intent(ACTION_ACCESSIBLE_CONTAINERS)
        context.sendBroadcast(intent)
    }

    /**
     * A preorder is never accessible, even with an active subscription; otherwise the id check
     * decides.
     */
    fun isContainerAccessible(container: ContainerSource): Boolean = when (container.isPreorder) {
        true -> false
        false -> isContainerAccessibleById(container.id)
    }

    fun isRecordAccessible(record: ContainerItem): Boolean = when (record.isPreorder) {
        true -> false
        false -> isContainerAccessibleById(record.id)
    }

    /**
     * Example: with no active subscription and containerSkuMap holding "A", "A" is accessible and
     * "B" is not. The subscription is read again on every call.
     */
    fun isContainerAccessibleById(id: String): Boolean = when (hasSubscription()) {
        true -> true
        false -> id in containerSkuMap
    }


    /**
     * Until the first fetch succeeds the map is empty, so before then only subscribers get true
     * from the access checks.
     */
    fun startObserving() {
        connectivityMonitor.addListener(connectivityListener)

        fetchAccessibleContainers()
    }

    fun stopObserving() {
        connectivityMonitor.removeListener(connectivityListener)
        containerSkuMap.clear()
        purchasedContainerIds.clear()
    }

    fun getSkuId(containerId: String): String? = containerSkuMap[containerId]

    @Suppress("unused")
    fun isAccessibleLegacy(ignored: String): Boolean = false

    /**
     * True only for ids the backend flagged isPurchased; an active subscription does not change
     * the result.
     */
    fun isPurchased2(id: String): Boolean = id in purchasedContainerIds

    /**
     * Runs asynchronously through BackendHelper. onComplete, if given, is invoked from the
     * null-list path, the non-null path and the error path.
     */
    fun fetchAccessibleContainers(onComplete: (() -> Unit)? = null) {
        val responseListener = object : DefaultBackendHelperCallback<AccessibleContainersResponse>() {
            override fun onSuccess(response: AccessibleContainersResponse?) {
                // Cleared before the list is checked, so a null list still counts as fresh and a
                // later reconnect will not fetch again.
                needsRefresh = false

                val accessibleContainers = response
                    ?.response
                    ?.accessibleContainers
                    ?.toList()

                with(accessibleContainers) {
                    if (this == null) {
                        Timber.w("BackendHelper.getAccessibleContainers(); accessibleContainers is null")
                        onComplete?.invoke()
                    } else {
                        Timber.d("getAccessibleContainers(); returned %d containers", this.size)

                        // If a containerID is repeated, the SKU from its last occurrence wins.
                        this.forEach { containerSkuMap[it.containerID] = it.skuID }

                        this.filter { it.isPurchased }
                            .forEach { accessibleContainer: AccessibleContainer ->
                                purchasedContainerIds.add(accessibleContainer.containerID)
                            }

                        Timber.d("broadcastUserInfoUpdate() from getAccessibleContainers()")
                        // Sent only when a list arrived, and after both collections are updated,
                        // so receivers read the new state.
                        sendAccessibleContainersBroadcast()

                        // onComplete runs for a non-null list, a null list, or on error, so
                        // awaitAccessibleContainers always resumes.
                        onComplete?.invoke()
                    }
                }
            }

            override fun onVolleyError(error: VolleyError) {
                needsRefresh = true
                Timber.e(error, "Error on running getAccessibleContainers() request!")
                onComplete?.invoke()
            }
        }
        BackendHelper.getAccessibleContainers(
            context,
            this,
            responseListener,
            refreshTokenProvider
        )
    }

    /**
     * Created with the instance, so startObserving and stopObserving add and remove this same
     * object.
     */
    private val connectivityListener = object : ConnectivityListener {
        override fun onConnected() {
            refreshIfStale()
        }
    }

    /**
     * Suspends until the fetch's onComplete fires. It also resumes with Unit after a failure, so
     * callers cannot assume the data loaded.
     */
    suspend fun awaitAccessibleContainers() = suspendCoroutine<Unit> { continuation ->
        fetchAccessibleContainers {
            continuation.resume(Unit)
        }
    }

    companion object {
        const val ACTION_ACCESSIBLE_CONTAINERS = "accessible_containers"
    }

    /**
     * Does nothing unless the last request failed.
     */
    private fun refreshIfStale() {
        if(!needsRefresh) {
            return
        }
        fetchAccessibleContainers()
    }
}
