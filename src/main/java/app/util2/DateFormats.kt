/*
 * One shared formatter for date-time strings with a zone offset, fixed to US locale so output does
 * not vary with device language.
 */
package app.util2

import java.text.SimpleDateFormat
import java.util.Locale

object DateFormats {
    val isoDateFormat: SimpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US)
}
