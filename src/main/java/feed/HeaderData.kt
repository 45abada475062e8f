package feed

import androidx.annotation.StringRes
import sections.Section
import sections.SectionSubtitle

/**
 * Represents a ViewItem of a header.
 *
 * @param section The [Section] that this header represents.
 * @param titleResId The title's resource ID.
 * @param canViewAll Whether a section can be viewed in its entirety.
 * @param subtitle The subtitle for this header, if any.
 */
data class HeaderData(
  val section: Section,
  @StringRes val titleResId: Int,
  val canViewAll: Boolean,
  val subtitle: SectionSubtitle? = null
) : ViewItem()
