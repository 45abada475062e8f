/*
 * Shows text that can be collapsed to a limit and toggled by tapping, with a styled trailing
 * label. setText only stores the trimmed text and posts refreshText, which computes line bounds in
 * line mode and then sets whatever resolveText derives from fullText and the expanded flag. In
 * line mode the cut comes from layout line offsets; in length mode it is a fixed character count.
 */
package net.bravatec.livephish.views

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.util.FontFamilySpan
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import net.bravatec.livephish.R

class ReadMoreTextView(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
    companion object {
        private const val DEFAULT_ALL_CAPS = true

        /**
         * resolveText and buildCollapsedText compare collapseMode with the literals 0 and 1, which
         * match these values.
         */
        private const val MODE_LINES = 0
        private const val MODE_LENGTH = 1
        private const val DEFAULT_MAX_LENGTH = 240
        private const val DEFAULT_MAX_LINES = 4

        private const val NO_LINE = -1
        private const val ELLIPSIS = "... "
    }

    /**
     * While this is true, resolveText builds the collapsed text; while it is false, it builds the
     * expanded text.
     */
    private var expanded = true
    private var collapsedStart = 0
    private var collapsedEnd = 0

    private var fullText: CharSequence = ""
    private var bufferType: BufferType? = null

    private val maxLength: Int
    private val collapsedLines: Int
    private val allCaps: Boolean

    private val moreLabel: CharSequence
    private val lessLabel: CharSequence
    private val collapseMode: Int
    private val showLessLabel: Boolean

    private val ellipsisColor: Int
    /**
     * The font is loaded lazily and cached. If loading throws, the getter logs and returns null
     * without caching, so the next access retries, and the bold span is skipped.
     */
    private var boldFont: Typeface? = null
        get() {
            if (field != null) return field

            try {
                field = ResourcesCompat.getFont(context, boldFontResId)
            } catch (exception: Exception) {
                timber.log.Timber.d("Can't load bold typeface.", exception.localizedMessage)
                return null
            }

            return field
        }

    private val boldFontResId: Int

    private val displayableText: CharSequence
        get() = resolveText(fullText)

    init {
        val array = context.obtainStyledAttributes(attrs, net.bravatec.livephish.R.styleable.ReadMoreTextView)
        maxLength =
            array.getInt(6, DEFAULT_MAX_LENGTH)
        val moreLabelId = array.getResourceId(4, R.string.show_more)
        val lessLabelId = array.getResourceId(5, R.string.show_less)
        allCaps =
            array.getBoolean(2, DEFAULT_ALL_CAPS)
        moreLabel =
            if (allCaps) resources.getString(moreLabelId).uppercase() else resources.getString(
                moreLabelId
            )
        // The less label gets a leading space because, unlike the more label, no ellipsis precedes
        // it.
        lessLabel =
            if (allCaps) " " + resources.getString(lessLabelId)
                .uppercase() else " " + resources.getString(lessLabelId)
        collapsedLines =
            array.getInt(7, DEFAULT_MAX_LINES)
        ellipsisColor = array.getColor(0, ContextCompat.getColor(context, R.color.dialog_weblink))
        showLessLabel = array.getBoolean(3, true)
        collapseMode = array.getInt(8, MODE_LINES)
        boldFontResId = array.getResourceId(1, 0)

        array.recycle()

        // Calling the superclass directly bypasses the overriding setText, which would store and
        // post.
        super.setText("", BufferType.NORMAL)
    }

    private fun applyEllipsisColor(s: SpannableStringBuilder, trimText: CharSequence): CharSequence {
        // This colors only the last trimText.length characters, that is, the appended label, not
        // the ellipsis before it.
        s.setSpan(
            ForegroundColorSpan(ellipsisColor),
            s.length - trimText.length,
            s.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return s
    }

    private fun applyTrailingStyle(s: SpannableStringBuilder, trimText: CharSequence): CharSequence {
        applyBoldSpan(
            s,
            s.length - trimText.length,
            s.length
        )
        return s
    }

    private fun findFittingLength(text: CharSequence, fitSize: Float): Int {
        // Counts how many trailing characters measure narrower than fitSize: if the last 5 fit and
        // the last 6 don't, it returns 5.
        var i = 0
        while (i < text.length) {
            val substrWidth = measureTextWidth(
                text.subSequence(
                    text.length - i,
                    text.length
                ).toString()
            )
            if (substrWidth < fitSize) {
                i++
            } else {
                break
            }
        }
        return i
    }

    private fun resolveText(text: CharSequence): CharSequence {
        var displayable = text

        // Length mode collapses only text longer than maxLength. Line mode needs a positive
        // collapsedEnd and, to collapse, more layout lines than collapsedLines. Otherwise fullText
        // is shown unchanged.
        if (collapseMode == 1 && text.length > maxLength) {
            displayable =
                if (expanded) buildCollapsedText() else buildExpandedText()
        } else if (collapseMode == 0 && collapsedEnd > 0) {
            if (expanded && layout.lineCount > collapsedLines) {
                displayable = buildCollapsedText()
            } else if (!expanded) {
                displayable = buildExpandedText()
            }
        }

        return displayable
    }

    private fun computeLineBounds() {
        try {
            // With collapsedLines 4 and 6 lines, the bounds are those of line index 3. A value of
            // 0 uses the first line, and a count beyond lineCount gives NO_LINE. Any exception,
            // such as when no layout exists yet, leaves the previous bounds.
            collapsedEnd = if (collapsedLines == 0) {
                layout.getLineEnd(0)
            } else if (collapsedLines in 1..lineCount) {
                layout.getLineEnd(collapsedLines - 1)
            } else {
                NO_LINE
            }

            collapsedStart = if (collapsedLines == 0) {
                layout.getLineStart(0)
            } else if (collapsedLines in 1..lineCount) {
                layout.getLineStart(collapsedLines - 1)
            } else {
                NO_LINE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun refreshText() {
        if (collapseMode == 0) {
            computeLineBounds()
        }
        applyDisplayText()
    }

    private fun applyDisplayText() {
        super.setText(displayableText, bufferType)
        movementMethod = LinkMovementMethod.getInstance()
        setHighlightColor(Color.TRANSPARENT)
    }

    private fun applyBoldSpan(spannable: SpannableStringBuilder, start: Int, end: Int) {
        boldFont?.let {
            spannable.setSpan(
                FontFamilySpan(null, it),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    private fun measureTextWidth(text: String, typeface: Typeface? = null): Float {
        // A fresh Paint measures at its own default text size, not this view's, and uses the
        // default typeface unless one is given.
        val paint = Paint()
        if (typeface != null) paint.typeface = typeface
        return paint.measureText(text)
    }

    private fun buildCollapsedText(): CharSequence {
        val displayableText: CharSequence

        val actionText = moreLabel
        var workingLength = fullText.length
        when (collapseMode) {
            0 -> {
                val targetLength = measureTextWidth(ELLIPSIS + actionText, boldFont)

                // Cuts back from the last collapsed line's end by the characters the
                // ellipsis-plus-label width covers, then clamps the result. For example,
                // collapsedEnd 200 and 12 fitting characters give 188, which is raised to 190 if
                // collapsedStart is 190.
                workingLength = collapsedEnd - findFittingLength(fullText, targetLength)

                if (collapsedStart > 0 && workingLength < collapsedStart) {
                    workingLength = collapsedStart
                }

                if (workingLength < 0) {
                    workingLength = 0
                }

                if (fullText.length < workingLength) {
                    workingLength = fullText.length
                }
            }
            1 -> {
                // Keeps maxLength + 1 characters, for example 241 for the default 240; resolveText
                // only gets here when the text is longer than maxLength.
                workingLength = maxLength + 1
            }
            else -> {
                workingLength = fullText.length
            }
        }

        // The listener is reinstalled each time the collapsed text is built. It only reapplies the
        // display text, so the line bounds stay as they were last computed.
        setOnClickListener { expanded = !expanded; applyDisplayText() }

        val contentWithTrailingAction = SpannableStringBuilder(fullText, 0, workingLength).append(ELLIPSIS).append(actionText)

        applyEllipsisColor(contentWithTrailingAction, actionText)
        displayableText = applyTrailingStyle(contentWithTrailingAction, actionText)

        return displayableText
    }

    private fun buildExpandedText(): CharSequence {
        return if (showLessLabel) {
            val actionText = lessLabel

            val contentWithTrailingTag = SpannableStringBuilder(fullText, 0, fullText.length).append(actionText)

            applyEllipsisColor(contentWithTrailingTag, actionText)
            return applyTrailingStyle(contentWithTrailingTag, actionText)
        } else {
            fullText
        }
    }

    override fun setText(text: CharSequence, type: BufferType) {
        // Incoming text is trimmed, and if it equals the stored text nothing is reapplied.
        if (text.trim() == fullText) {
            return
        }

        fullText = text.trim()
        bufferType = type

        // Posted to the view's message queue, so the bounds and display text are computed after
        // this call returns.
        this.post { refreshText() }
    }
}
