/*
 * Builds styled text for a TextView from a list of SpanText items. Plain pieces are appended as
 * they are, and weblink pieces are appended in their type's color. A second pass then lays
 * clickable spans over the links, and each one opens its link text as a URL. The coloring pass
 * must run first, because the link pass only marks ranges on text already in the builder.
 */
package app.util

import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ui.sort.SpanText

object SpanTextHelper {

    /**
     * Opens the span's text, normalized with toUrl, in an activity started from the fragment.
     */
    private class WeblinkSpan(
        val fragment: Fragment,
        val text: String,
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            val intent: Intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(text.toUrl()),
            )
            fragment.startActivity(intent)
        }

        /**
         * The no-op override keeps ClickableSpan from applying its default link color and
         * underline, so the ForegroundColorSpan color shows instead.
         */
        override fun updateDrawState(ds: TextPaint) = Unit
    }

    private fun appendLinks(
        builder: SpannableStringBuilder,
        spans: List<SpanText>,
        fragment: Fragment,
    ) {
        spans.forEach { item ->
            when (item.type) {
                SpanText.SpanType.Weblink -> {
                    // Positions come from each item's precedingLength and totalLength, not from
                    // the builder, so they must match the offsets that appendSpans produced.
                    builder.setSpan(
                        WeblinkSpan(fragment, item.text),
                        item.precedingLength,
                        item.totalLength,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                }
                else -> {}
            }
        }
    } // appendLinks

    private fun appendSpans(
        builder: SpannableStringBuilder,
        spans: List<SpanText>,
        fragment: Fragment,
    ) {
        spans.forEach { item ->
            when (item.type) {
                SpanText.SpanType.None -> builder.append(item.text)
                SpanText.SpanType.Weblink -> {
                    val color =
                        fragment.resources.getColor(item.type.color, null)
                    val span = ForegroundColorSpan(color)
                    val start = builder.length
                    builder.append(item.text)
                    builder.setSpan(span, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                else -> {}
            }
        }
    } // appendSpans

    fun setSpannedText(
        spans: List<SpanText>,
        textView: TextView,
        fragment: Fragment,
    ) {
        textView.visibility = View.VISIBLE
        val builder = android.text.SpannableStringBuilder()
        appendSpans(builder, spans, fragment)
        appendLinks(builder, spans, fragment)
        // LinkMovementMethod is needed for the clickable spans to receive taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = builder
    } // setSpannedText
}
