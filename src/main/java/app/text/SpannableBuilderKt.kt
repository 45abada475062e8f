/*
 * Small DSL for building styled text. Each style helper creates one span and hands it to span,
 * which notes the builder length, runs the action, then covers exactly what the action appended,
 * so helpers can nest. buildSpannedString runs the whole action on a fresh builder and returns an
 * immutable SpannedString copy.
 */
package app.text

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.UnderlineSpan
import androidx.annotation.ColorInt

inline fun SpannableStringBuilder.backgroundColor(@ColorInt color: Int, builderAction: SpannableStringBuilder.() -> Unit): SpannableStringBuilder {
	val span = BackgroundColorSpan(color)
	return span(span, builderAction)
}

inline fun SpannableStringBuilder.relativeSize(proportion: Float, builderAction: SpannableStringBuilder.() -> Unit): SpannableStringBuilder {
	val span = RelativeSizeSpan(proportion)
	// A proportion of 1.5f draws the text at one and a half times the surrounding size.
	return span(span, builderAction)
}

inline fun SpannableStringBuilder.bold(builderAction: SpannableStringBuilder.() -> Unit): SpannableStringBuilder {
	val span = StyleSpan(android.graphics.Typeface.BOLD)
	return span(span, builderAction)
}

inline fun SpannableStringBuilder.italic(builderAction: SpannableStringBuilder.() -> Unit): SpannableStringBuilder {
	val span = StyleSpan(android.graphics.Typeface.ITALIC)
	return span(span, builderAction)
}

inline fun SpannableStringBuilder.superscript(builderAction: SpannableStringBuilder.() -> Unit): SpannableStringBuilder {
	val span = SuperscriptSpan()
	return span(span, builderAction)
}

inline fun SpannableStringBuilder.subscript(builderAction: SpannableStringBuilder.() -> Unit): SpannableStringBuilder {
	val span = SubscriptSpan()
	return span(span, builderAction)
}

inline fun SpannableStringBuilder.underline(builderAction: SpannableStringBuilder.() -> Unit): SpannableStringBuilder {
	val span = UnderlineSpan()
	return span(span, builderAction)
}

inline fun SpannableStringBuilder.strikethrough(builderAction: SpannableStringBuilder.() -> Unit): SpannableStringBuilder {
	val span = StrikethroughSpan()
	return span(span, builderAction)
}

inline fun buildSpannedString(builderAction: SpannableStringBuilder.() -> Unit): SpannedString {
	val builder = SpannableStringBuilder()
	// The action must finish before the copy is made, since the SpannedString takes the builder's
	// contents at that moment.
	builderAction(builder)

	return SpannedString(builder)
}

inline fun SpannableStringBuilder.color(
	@ColorInt color: Int,
	builderAction: SpannableStringBuilder.() -> Unit
): SpannableStringBuilder {
	val span = ForegroundColorSpan(color)

	return span(span, builderAction)
}

inline fun SpannableStringBuilder.span(span: Any, builderAction: SpannableStringBuilder.() -> Unit): SpannableStringBuilder {
	// Recorded before the action runs: with "ab" already present, bold { append("cd") } gives
	// start 2 and end 4, covering only "cd".
	val start = length
	builderAction(this)
	// Inclusive-exclusive means text later inserted at start joins the span, but text appended
	// after end does not, so later appends stay unstyled.
	setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
	return this
}

inline fun SpannableStringBuilder.spans(spans: Array<Any>, builderAction: SpannableStringBuilder.() -> Unit): SpannableStringBuilder {
	val start = length
	builderAction(this)
	// Every span shares the same range, so one block can get bold and a color together; an empty
	// array sets nothing.
	spans.forEach {
		setSpan(it, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
	}
	return this
}
