/*
 * Helpers for clearing, setting and copying spans on Spannable text with a fixed
 * inclusive-exclusive flag.
 */
package app.text

import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.Spannable
import android.text.Spanned

@SuppressLint("SyntheticAccessor")
inline fun Spannable.clearSpans() = getSpans(0, length, Any::class.java).forEach {
	removeSpan(it)
}

fun Spannable.setSpan(start: Int, end: Int, span: Any) =
	setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

fun Spannable.setSpanInRange(range: IntRange, span: Any) =
	setSpan(span, range.first, range.last, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

inline fun CharSequence.toSpannable(): Spannable = SpannableString.valueOf(this)
