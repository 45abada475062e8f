package feed

import app.release.ReleaseData
import sections.Section

/**
 * Represents a ViewItem of a highlighted release.
 *
 * @param release The release data.
 * @param section [Section] containing this item.
 */
data class HighlightedReleaseData(
  val release: ReleaseData,
  val section: Section
) : ViewItem()
