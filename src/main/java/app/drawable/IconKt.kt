/*
 * Builds android.graphics.drawable.Icon objects from a bitmap (plain or adaptive), a content URI
 * or raw bytes. Each function is guarded with RequiresApi O. toDataIcon passes offset 0 and the
 * array size, so the whole array is used as image data.
 */
@file:SuppressLint("ClassVerificationFailure")

package app.drawable

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.O)
fun Bitmap.toAdaptiveIcon(): Icon = Icon.createWithAdaptiveBitmap(
    this
)

@RequiresApi(Build.VERSION_CODES.O)
fun Bitmap.toIcon(): Icon = Icon.createWithBitmap(
    this
)

@RequiresApi(Build.VERSION_CODES.O)
fun Uri.toContentUriIcon(): Icon = Icon.createWithContentUri(this)

@RequiresApi(Build.VERSION_CODES.O)
fun ByteArray.toDataIcon(): Icon = Icon.createWithData(
    this,
    0,
    size
)
