/*
 * Builds immutable styled strings in which one phrase is coloured and clickable and runs a caller
 * lambda on tap. That phrase is joined to plain text by single spaces. The three builders differ
 * in where the phrase sits and in whether the underline is removed.
 */
package app.common

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.ColorInt

object SpannedStringUtils {
    /**
     * Provides functionality to create SpannedString where a portion of the string (actionText param)
     * can be interacted with to invoke lambda (action param).
     */
    @JvmStatic
    fun buildActionSpan(
        actionText: String,
        secondaryText: String,
        @ColorInt actionColor: Int,
        action: () -> Unit
    ): SpannedString =
        SpannableStringBuilder().run {
            val colorSpan = ForegroundColorSpan(actionColor)
            var startIndex = length
            val actionSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    action()
                    // Asks the clicked view to redraw once the action has run.
                    widget.invalidate()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Keeps the default link styling except the underline, so only colour marks
                    // the phrase.
                    ds.isUnderlineText = false
                }
            }
            startIndex = length
            append(actionText)
            // INCLUSIVE_EXCLUSIVE covers the first action character through one past the last;
            // e.g. actionText "Retry" gives range 0..5, leaving the following space unstyled.
            setSpan(actionSpan, startIndex, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(colorSpan, startIndex, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            append(" ")
            append(secondaryText)
            // Copies the builder into an immutable SpannedString, so callers cannot add or move
            // spans on the result.
            SpannedString(this)
        }

    /**
     * Provides functionality to create SpannedString where a portion of the string (linkText param)
     * can be interacted with to invoke lambda (action param).
     */
    @JvmStatic
    fun buildLinkSpan(
        regularTextStart: String,
        linkText: String,
        regularTextEnd: String,
        @ColorInt linkColor: Int,
        action: () -> Unit
    ): SpannedString =
        SpannableStringBuilder().run {
            // Here the clickable text comes after regularTextStart and a space; e.g. "Read our" (8
            // characters) plus the space puts linkText at index 9.
            append(regularTextStart)
            append(" ")
            val colorSpan = ForegroundColorSpan(linkColor)
            var startIndex = length
            val actionSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    action()
                    widget.invalidate()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }
            startIndex = length
            append(linkText)
            setSpan(actionSpan, startIndex, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(colorSpan, startIndex, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            append(" ")
            append(regularTextEnd)
            SpannedString(this)
        }

    /**
     * Same layout as buildActionSpan, but the ClickableSpan keeps its default draw state, so the
     * phrase stays underlined.
     */
    @JvmStatic
    fun buildClickableSpan(
        actionText: String,
        secondaryText: String,
        @ColorInt actionColor: Int,
        action: () -> Unit
    ): SpannedString =
        SpannableStringBuilder().run {
            val colorSpan = ForegroundColorSpan(actionColor)
            var startIndex = length
            val actionSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    action()
                    widget.invalidate()
                }
            }
            startIndex = length
            append(actionText)
            setSpan(actionSpan, startIndex, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(colorSpan, startIndex, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            append(" ")
            append(secondaryText)
            SpannedString(this)
        }
}
