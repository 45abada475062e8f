/*
 * Escapes HTML special characters such as <, >, & and quotes.
 */
package app.text

import android.text.TextUtils

inline val String.htmlEncoded: String
	@Suppress("NOTHING_TO_INLINE")
	get() = TextUtils.htmlEncode(this)
