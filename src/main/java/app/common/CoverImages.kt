/*
 * Loads a cover URL into an ImageView with Glide, showing black while loading and a recording
 * placeholder drawable if the load fails.
 */
package app.common

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import net.bravatec.livephish.R

inline fun ImageView.loadCover(coverUrl: String) {
    Glide.with(this)
        .load(coverUrl)
        .placeholder(ColorDrawable(Color.BLACK))
        .error(R.drawable.cover_placeholder_recording)
        .into(this)
}
