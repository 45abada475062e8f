/*
 * Callbacks from detail rows; every method defaults to doing nothing, so implementers override
 * only the events they handle.
 */
package app.detail.model

import android.view.View
import app.release.ReleaseData
import app.release.ReleaseListener

interface ReleaseDetailsListener: ReleaseListener {
    fun onPlayAll() = Unit
    fun onAddReview(data: ReleaseData) = Unit
    fun onRecommendationClick(index: Int) = Unit
    fun onViewPlans() = Unit
    fun onTrackMenu(anchor: View, trackData: TrackData) = Unit
}
