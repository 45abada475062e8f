/*
 * Converts text to immutable spanned text and fetches spans by reified type.
 */
package app.text

import android.text.Spanned
import android.text.SpannedString

inline fun CharSequence.toSpannedString(): Spanned = SpannedString.valueOf(this)

inline fun <reified T> Spanned.getAllSpans(start: Int = 0, end: Int = length): Array<T> = getSpans(start, end, T::class.java)
