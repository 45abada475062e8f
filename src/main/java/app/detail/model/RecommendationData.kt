/*
 * Detail-list row pairing a recommended release with its position index.
 */
package app.detail.model

import app.release.ReleaseData

data class RecommendationData(val index: Int, val releaseData: ReleaseData): ReleaseDetailsItem()
