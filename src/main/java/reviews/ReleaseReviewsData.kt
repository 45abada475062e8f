/*
 * Pairs a release's display data with its list of reviews.
 */
package reviews

import app.detail.model.ReviewData
import app.release.ReleaseData

data class ReleaseReviewsData(
    val releaseData: ReleaseData,
    val reviews: List<ReviewData>
)
