package analytics2

import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.util.Clock

class DefaultPlayerAnalyticsCollector(
    defaultListeners: Set<AnalyticsListener>
) : DefaultAnalyticsCollector(Clock.DEFAULT) {

    /**
     * Every listener in the set goes to addListener once, at construction.
     */
    init {
        defaultListeners.forEach {
            addListener(it)
        }
    }

}
