package feed

import app.webcast.WebcastData
import sections.Section

/**
 * Represents a ViewItem of a number of webcasts.
 *
 * @param webcasts The list of webcast data that the user can browse through.
 * @param section [Section] that lists can view this carousel's data in full.
 */
data class WebcastsCarouselData(
  val webcasts: List<WebcastData>,
  val section: Section
) : ViewItem()
