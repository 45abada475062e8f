/*
 * Extensions that change how a TextView shows its text. They trim it to maxLines with a trailing
 * ellipsis after layout, turn it into an endlessly repeating marquee, or hide it when it has no
 * text.
 */
package app.util

import android.text.TextUtils
import android.view.ViewTreeObserver
import android.widget.TextView

fun TextView.ellipsizeToFit() {
    val view = this
    view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            // The listener is removed at once, so the trim runs only after the first layout and
            // not again when the new text triggers relayout.
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            // only when the text runs past the max lines
            if (view.lineCount > maxLines) {
                // Example: with maxLines 2 and line two ending at offset 80, the text becomes the
                // first 77 characters plus three dots.
                val lastCharShown: Int = view.layout.getLineEnd(maxLines - 1)

                val suffix = "..."

                if (lastCharShown - suffix.length < 0) return

                val actionDisplayText: CharSequence =
                    view.text.subSequence(0, lastCharShown - suffix.length)
                        .toString() + suffix

                view.text = actionDisplayText
            }
        } // onGlobalLayout
    })
} // ellipsizeToFit

/**
 * Enables a repeating single-line marquee.
 *
 * Constrained to the current [width].
 */
fun TextView.enableMarquee() {
    this.also {
        it.setHorizontallyScrolling(true)
        it.setWidth(width)
        it.ellipsize = TextUtils.TruncateAt.MARQUEE
        it.isSingleLine = true
        // The value -1 repeats the marquee indefinitely.
        it.marqueeRepeatLimit = -1
        it.isSelected = true
    }
}

fun TextView.setTextOrHide(txt: String?) {
    this.visibility = (txt != null && txt.isNotEmpty()).toVisibility
    this.text = txt
}
