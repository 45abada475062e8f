/*
 * Property-style shortcuts for the TextUtils digit and trimmed-length checks on any CharSequence.
 */
package app.text

import android.text.TextUtils

val CharSequence.isDigitsOnly: Boolean
    inline get() = TextUtils.isDigitsOnly(this)

val CharSequence.trimmedLength: Int
    inline get() = TextUtils.getTrimmedLength(this)
