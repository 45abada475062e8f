package feed

import app.release.ReleaseData
import sections.Section

/**
 * Represents a ViewItem of a number of releases.
 *
 * @param releases The list of release data that the user can browse through.
 * @param section [Section] that lists can view this carousel's data in full.
 */
data class ReleasesCarouselData(
  val releases: List<ReleaseData>,
  val section: Section
) : ViewItem()
