package releaseinfo

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import reviews.ReviewsViewModelFactory

/**
 * What the reviews list takes from the activity's component.
 */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface ReleaseInfoEntryPoint {
    fun reviewsViewModelFactory(): ReviewsViewModelFactory
}
