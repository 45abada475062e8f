/*
 * Turns a backend Pass into a WebcastData row. The event start date first goes through
 * BackendHelper.correctDate. A future event shows that corrected date through formatDate, while a
 * past one shows the pass's own date in month-day-year form.
 */
package app.converter

import app.util2.formatDate
import app.util2.formatMonthDayYear
import app.util2.isInFuture
import app.util2.joinWithComma
import app.webcast.WebcastData
import net.bravatec.livephish.backend.BackendHelper
import net.bravatec.livephish.backend.apimodel.data.Pass
import java.util.Date

fun Pass.toEventStartDate(): Date {
    return BackendHelper.correctDate(eventStartDate)
}

fun Pass.toPassItem(): WebcastData {
    val eventDate = toEventStartDate()

    return WebcastData(
        id = id,
        artistId = null,
        artistName = artistName,
        imageUrl = imageUrl,
        venueName = venueName,
        venueLocation = joinWithComma(listOfNotNull(venueCity, venueState)),
        date = if (eventDate.isInFuture()) formatDate(eventDate) else formatMonthDayYear(date),
        isLive = isEventLive,
        canWatch = canPlay,
        quality = when {
            // HD is checked before 4K, so a pass reporting both is labelled HD. A pass reporting
            // neither gets Standard.
            isHd() -> WebcastData.VideoQuality.HD
            is4k() -> WebcastData.VideoQuality.UHD_4K
            else -> WebcastData.VideoQuality.Standard
        },
        webcast = toWebcast()
    )
}
