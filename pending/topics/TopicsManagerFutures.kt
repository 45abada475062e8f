package topics

import android.Manifest
import android.content.Context
import androidx.annotation.RequiresPermission
import androidx.privacysandbox.ads.adservices.java.internal.asListenableFuture
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse
import androidx.privacysandbox.ads.adservices.topics.TopicsManager
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Base class for Java clients to access the [TopicsManager] through [ListenableFuture]s.
 */
abstract class TopicsManagerFutures {

    /** @param request The request for getting topics.
     * @return : a ListenableFuture that contains the topics response.
     */
    @RequiresPermission(Manifest.permission.ACCESS_ADSERVICES_TOPICS)
    abstract fun getTopicsAsync(request: GetTopicsRequest): ListenableFuture<GetTopicsResponse>

    /**
     * Adapts the suspending TopicsManager.getTopics to a ListenableFuture for Java callers.
     */
    private class TopicsManagerImpl(private val topicsManager: TopicsManager):
        TopicsManagerFutures() {
        /** @param request The request for getting topics.
         * @return : a ListenableFuture that contains the topics response. */
        @RequiresPermission(Manifest.permission.ACCESS_ADSERVICES_TOPICS)
        override fun getTopicsAsync(request: GetTopicsRequest): ListenableFuture<GetTopicsResponse> {
            // Each call starts a new coroutine on Dispatchers.IO in a fresh scope that no
            // lifecycle owns, and the returned future is the only handle to the result.
            val answer = CoroutineScope(Dispatchers.IO).async { topicsManager.getTopics(request) }
            return answer.asListenableFuture()
        }
    }

    companion object{

        /**
         * Factory method to create the Topics Manager futures wrapper.
         *
         * @return new instance of [TopicsManagerFutures], or null if the topics manager is unavailable
         */
        @JvmStatic
        fun create(context: Context): TopicsManagerFutures? {
            // obtain yields null when the topics API is unavailable, so callers must handle a null
            // factory result.
            val topicsManager = TopicsManager.obtain(context)
            return topicsManager?.let{
                TopicsManagerImpl(topicsManager)
            }
        }
    }
}
