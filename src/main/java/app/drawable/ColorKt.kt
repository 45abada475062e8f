/*
 * Turns colors into ColorDrawables, either from a packed ARGB int or, on API 26 and above, from a
 * Color object through its toArgb value.
 */
package app.drawable

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import androidx.annotation.ColorInt
import androidx.annotation.RequiresApi

fun @receiver:ColorInt Int.toColorDrawable(): ColorDrawable =
    ColorDrawable(this)

@SuppressLint("ClassVerificationFailure")
@RequiresApi(Build.VERSION_CODES.O)
fun Color.toColorDrawableFromColor(): ColorDrawable =
    ColorDrawable(this.toArgb())
