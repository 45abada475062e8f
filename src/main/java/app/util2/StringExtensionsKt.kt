/*
 * Case and quote helpers for strings. Empty input passes through the case helpers unchanged.
 */
package app.util2

import java.util.Locale

/**
 * Lowercases only the first character with the root locale, e.g. "URL" becomes "uRL".
 */
inline val String.decapitalize: String
    get() = if (isNotEmpty()) get(0).lowercase(Locale.ROOT) + substring(1) else this

val String.capitalized: String
    get() = if (isNotEmpty()) get(0).titlecase() + substring(1) else this

/**
 * "hELLO wORLD" gives "Hello World". Repeated spaces yield empty words, so spacing is kept.
 */
fun String.capitalizedWords(): String = split(" ").joinToString(" ") { it.lowercase().capitalized }

inline val String.withoutQuotes: String
    get() = replace("\"", "")

/**
 * Splits on the delimiter and joins with the separator, so "foo bar" gives "FooBar".
 */
fun String.joinCapitalized(delimiter: String = " ", separator: String = ""): String =
    split(delimiter).joinToString(separator) { it.capitalized }
