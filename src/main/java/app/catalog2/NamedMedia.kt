package app.catalog2

import app.util2.DateUtils

/**
 * Builds a display title: the container title for albums, otherwise the
 * non-blank date and venue parts joined by commas.
 *
 * @param isAlbum is this an album
 * @return a display string for the container
 */
fun VenueInfo.buildContainerTitle(isAlbum: Boolean): String? {
    // Albums return containerTitle as is, possibly null; other containers never return null, only
    // an empty string when every part is blank.
    return if (isAlbum) {
        containerTitle
    } else {
        val parts = listOf(
            DateUtils.formatMonthDayYear(performanceDate),
            venueName,
            venueCity,
            venueState
        ).filter { !it.isNullOrBlank() }
        parts.joinToString(", ")
    }
}
