/*
 * Extension wrappers over HtmlCompat for parsing HTML into styled text and back.
 */
package app.text

import android.text.Html
import android.text.Spanned
import androidx.core.text.HtmlCompat

/**
 * Default flags 0 select legacy parsing mode.
 */
inline fun String.fromHtml(
	flags: Int = 0,
	imageGetter: Html.ImageGetter? = null,
	tagHandler: Html.TagHandler? = null
): Spanned = HtmlCompat.fromHtml(this, flags, imageGetter, tagHandler)

/**
 * Option 0 wraps consecutive lines in one paragraph.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Spanned.toHtml(option: Int = 0): String = HtmlCompat.toHtml(this, option)
