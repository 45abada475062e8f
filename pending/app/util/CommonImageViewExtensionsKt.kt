/*
 * Loads an image from a URL into this ImageView through GlideFacade and shows a placeholder
 * drawable while it loads.
 */
package app.util

import android.widget.ImageView
import androidx.annotation.DrawableRes
import app.glide.GlideFacade
import net.bravatec.livephish.R

fun ImageView.loadImage(
    url: String?,
    @DrawableRes defaultImageId: Int? = null,
    @DrawableRes errorResId: Int? = null,
) {
    val placeholderId = defaultImageId ?: R.drawable.placeholder_square
    var request = GlideFacade.with(context)
        .load(url)
        .placeholder(placeholderId)

    // An error drawable is attached only when one is given.
    errorResId?.let { request = request.error(it) }
    request.into(this)
}
