/*
 * Detail-list row carrying the release that a review would be added to.
 */
package app.detail.model

import app.release.ReleaseData

data class AddReviewData(val data: ReleaseData): ReleaseDetailsItem()
