/*
 * Bundle helpers that write a value only when it is present: a date as UTC text in a given or
 * default pattern, and a string only when it is not blank.
 */
package bundle

import android.os.Bundle
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun Bundle.putFormattedDate(key: String, value: Date?, format: String? = null) {
    if (value != null) {
        // A blank or missing format falls back to the ISO-like UTC pattern
        val actualFormat = format?.takeIf { it.trim().isNotEmpty() } ?: "yyyy-MM-dd'T'HH:mm:ss"

        val formatter = SimpleDateFormat(actualFormat, Locale.US)
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        putString(key, formatter.format(value))
    }
}

fun Bundle.putNonBlankString(key: String, value: String?) {
    // Trimming is used only for the check, so whitespace-only strings are skipped but a stored
    // string keeps its original spacing.
    if (!value?.trim().isNullOrEmpty()) {
        putString(key, value)
    }
}
