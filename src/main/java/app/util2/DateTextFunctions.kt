/*
 * Top-level text and date helpers; each date function hands its argument or receiver straight to
 * the DateUtils method of the same name.
 */
package app.util2

import java.util.Date

/** The non-empty parts joined with ", ". */
fun joinWithComma(parts: List<String?>): String = parts.filterNot { it.isNullOrEmpty() }.joinToString(", ")

fun formatDate(date: Date?): String = DateUtils.formatDate(date)

fun formatMonthDayYear(date: Date?): String = DateUtils.formatMonthDayYear(date)

fun Date.isInFuture(): Boolean = DateUtils.isInFuture(this)
