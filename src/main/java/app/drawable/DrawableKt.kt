/*
 * Turns any Drawable into a Bitmap of a requested size and config. A BitmapDrawable whose bitmap
 * already has the wanted config is returned as is or scaled. Any other drawable is drawn onto a
 * new canvas.
 */
package app.drawable

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.Px

fun Drawable.toBitmap(
    @Px width: Int = intrinsicWidth,
    @Px height: Int = intrinsicHeight,
    config: Bitmap.Config? = null
): Bitmap {
    // A BitmapDrawable whose config differs from a non-null requested config falls through to the
    // redraw path below.
    if (this is BitmapDrawable) {
        when {
            bitmap == null -> throw IllegalArgumentException("bitmap is null")
            (config == null) || (bitmap.config == config) -> {
                return when {
                    (width == bitmap.width && height == bitmap.height) -> bitmap
                    else -> Bitmap.createScaledBitmap(bitmap, width, height, true)
                }
            }
        }
    }

    val bounds = bounds
    val left = bounds.left
    val top = bounds.top
    val right = bounds.right
    val bottom = bounds.bottom

    return Bitmap.createBitmap(
        width,
        height,
        config ?: Bitmap.Config.ARGB_8888
    ).also {
        // draw() paints into the drawable's bounds, so the bounds are set to the target size for
        // the draw and then restored to the saved values.
        setBounds(0, 0, width, height)
        draw(Canvas(it))
        setBounds(left, top, right, bottom)
    }
}

fun Drawable.toBitmapOrNull(
    @Px width: Int = intrinsicWidth,
    @Px height: Int = intrinsicHeight,
    config: Bitmap.Config? = null
): Bitmap? {
    return when {
        // Returns null here instead of letting toBitmap throw on a missing bitmap.
        this is BitmapDrawable && bitmap == null -> null
        else -> toBitmap(width, height, config)
    }
}

fun Drawable.setBounds(
    @Px left: Int = bounds.left,
    @Px top: Int = bounds.top,
    @Px right: Int = bounds.right,
    @Px bottom: Int = bounds.bottom
) = setBounds(left, top, right, bottom)
