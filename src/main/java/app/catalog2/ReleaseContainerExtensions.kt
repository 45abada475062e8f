package app.catalog2

import app.playback7.ReleaseContainer
import app.util2.DateUtils

/**
 * The show a track belongs to, as the player shows it: an album's title, or the performance date
 * and venue of a show ("May 7 1977, Barton Hall, Ithaca, NY"); the container title when the venue
 * is unknown.
 */
fun ReleaseContainer.buildShowName(isAlbum: Boolean): String? =
    if (isAlbum || venueName.isNullOrBlank()) {
        containerTitle
    } else {
        listOfNotNull(performanceDate?.let { DateUtils.formatMonthDayYear(it) }, venueName, venueCity, venueState)
            .filterNot { it.isBlank() }
            .joinToString(", ")
    }
