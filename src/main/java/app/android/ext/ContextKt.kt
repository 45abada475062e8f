package app.android.ext

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat

/** Convenience method for getting a system service. */
inline fun <reified T : Any> Context.getService(): T? = ContextCompat.getSystemService(this, T::class.java)

/**
 * Convenience method to retrieve typed values from styles, handling recycling
 * automatically.
 */
fun Context.withStyledAttributes(
    @StyleRes resourceId: Int,
    attrs: IntArray,
    block: TypedArray.() -> Unit
) {
    // The TypedArray is recycled as soon as block returns. It must not be kept or used outside
    // block.
    obtainStyledAttributes(resourceId, attrs).apply {
        block()
        recycle()
    }
}

/**
 * Variation of [withStyledAttributes] with additional params.
 */
fun Context.withStyledAttributes(
    set: AttributeSet? = null,
    attrs: IntArray,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0,
    block: TypedArray.() -> Unit
) {
    // Same recycling rule as above: use the TypedArray only inside block.
    obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes).apply {
        block()
        recycle()
    }
}
