/*
 * Span that forces a given Typeface on text, faking bold or italic when the new typeface lacks a
 * style the old one had.
 */
package app.util

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class FontFamilySpan(
    family: String?,
    private val newType: Typeface,
) : TypefaceSpan(family) {
    override fun updateDrawState(ds: TextPaint) {
        ds.applyTypeface(newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.applyTypeface(newType)
    }

    companion object {
        private fun Paint.applyTypeface(tf: Typeface) {
            val oldStyle = typeface?.style ?: 0
            // Example: an old BOLD_ITALIC and a new ITALIC leave BOLD missing, so fake bold is
            // turned on.
            val missingStyle = oldStyle and tf.style.inv()
            if (missingStyle and Typeface.BOLD != 0) isFakeBoldText = true
            if (missingStyle and Typeface.ITALIC != 0) textSkewX = -0.25f
            typeface = tf
        }
    }
}
