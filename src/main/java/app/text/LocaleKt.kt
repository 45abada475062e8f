/*
 * Exposes a locale's text layout direction, left-to-right or right-to-left, as a property.
 */
@file:SuppressLint("ClassVerificationFailure")

package app.text

import android.annotation.SuppressLint
import android.text.TextUtils
import androidx.annotation.RequiresApi
import java.util.Locale

@get:RequiresApi(17)
val Locale.layoutDirection: Int
    inline get() = TextUtils.getLayoutDirectionFromLocale(this)
