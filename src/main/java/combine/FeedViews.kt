package combine

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import feed.ViewItem
import subscription.provider.SubscriptionProvider

/**
 * What the Home and Watch tabs share: the feed list with pull-to-refresh, and the trial banner
 * that users without a plan see.
 */
internal class FeedViews(
    private val recyclerView: RecyclerView,
    private val swipe: SwipeRefreshLayout,
    private val trialBanner: View,
    private val adapter: CombinedAdapter
) {
    /** While a pull-to-refresh runs, its spinner is the only loading indicator. */
    val isRefreshing: Boolean get() = swipe.isRefreshing

    fun setUp(onRefresh: () -> Unit, onTrialBannerClick: () -> Unit) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
        swipe.setOnRefreshListener { onRefresh() }
        trialBanner.setOnClickListener { onTrialBannerClick() }
    }

    fun updateTrialBanner(subscriptionProvider: SubscriptionProvider) {
        trialBanner.isVisible = !subscriptionProvider.getSubscription().isActive()
    }

    fun show(items: List<ViewItem>) {
        recyclerView.isVisible = true
        adapter.submitList(items)
    }

    fun stopRefreshing() {
        swipe.isRefreshing = false
    }
}
