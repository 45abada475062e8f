package rateapp

import java.util.Calendar
import java.util.Date

/**
 * Subtracts a given number of days from a [Calendar] instance.
 *
 * This is a private utility used to compute historical cutoff dates (e.g., 3, 7, or 30 days ago).
 *
 * @param days The number of days to subtract.
 * @return A [Date] representing the date that is [days] before the initial calendar time.
 */
private infix fun Calendar.subtractDays(days: Int): Date {
    // Mutates the receiver Calendar. DATE arithmetic rolls across months and years and keeps the
    // time of day.
    add(Calendar.DATE, -days)
    return time
}

/**
 * Infix wrapper around [subtractDays].
 *
 * Allows for a more readable syntax like `calendar daysBefore 7`.
 *
 * @param days The number of days to subtract.
 * @return A [Date] representing the result.
 */
internal infix fun Calendar.daysBefore(days: Int) = this subtractDays days

/**
 * Checks if a [Date] falls between [startDate] and [endDate], both inclusive, in either order.
 *
 * Used to filter usage timestamps into relevant rating windows (e.g., 3-day, 7-day, 30-day).
 *
 * @param startDate One end of the valid date range.
 * @param endDate The other end of the valid date range.
 * @return `true` if this date is within the specified range; `false` otherwise.
 */
internal fun Date.isInInterval(startDate: Date, endDate: Date): Boolean {
    // Closed range over comparable Dates, so both endpoints match and argument order does not
    // matter.
    return (minOf(startDate, endDate)..maxOf(startDate, endDate)).contains(this)
}

/**
 * Checks whether the receiver date is the same day as today's date.
 *
 * This extension function compares the receiver [Date] with the current device date,
 * ignoring the exact time (hours, minutes, and seconds).
 *
 * Internally delegates to [isSameDayAsNow].
 */
internal fun Date.isToday() = isSameDayAsNow()

/**
 * Checks whether this [Date] instance represents the same day as the current system date.
 *
 * This is a convenience wrapper around [isSameDay] that compares the receiver date to `Date()`.
 *
 * @return `true` if this date falls on the same calendar day as today.
 */
private fun Date.isSameDayAsNow() = isSameDay(Date())

/**
 * Compares two [Date] objects and returns true if they represent the same calendar day.
 *
 * This function ignores time of day (hour, minute, second) and only compares the date
 * portions (day of month, month, and year).
 *
 * @param otherDate The date to compare with this one.
 * @return `true` if both dates represent the same calendar day, `false` otherwise.
 */
private fun Date.isSameDay(otherDate: Date): Boolean {
    // Calendar.getInstance() uses the default time zone and locale, so "same day" follows the
    // device clock settings. Two instants a few hours apart can differ by zone.
    val cal1 = Calendar.getInstance().apply { time = this@isSameDay }
    val cal2 = Calendar.getInstance().apply { time = otherDate }

    return cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH) &&
            cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH) &&
            cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
}
