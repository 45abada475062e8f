/*
 * Shows or hides a progress spinner row from a data-binding layout, sizing it either to fill the
 * screen or as one compact header row.
 */
package app.common

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import app.databinding.LoadingRowSectionBinding
import app.util.toVisibility
import net.bravatec.livephish.R

object LoadingLayout {
    /**
     * Visibility follows isLoading, and the layout params are replaced on every call, so the
     * isFullScreen choice overrides whatever the XML declared.
     */
    fun applyLayout(binding: LoadingRowSectionBinding, isLoading: Boolean, isFullScreen: Boolean, fullScreenHeight: Int? = null) {
        binding.progressBarLayout.visibility = isLoading.toVisibility
        val resources = binding.root.resources

        // Full screen: the container matches the parent's width and is fullScreenHeight pixels
        // tall, or the parent's full height when that is null; the bar wraps its content and is
        // centred.
        if (isFullScreen) {
            binding.progressBarLayout.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                fullScreenHeight ?: ViewGroup.LayoutParams.MATCH_PARENT
            )
            binding.progressBar.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
        } else {
            // Compact: the container is one artist-header row tall and the bar is a centred square
            // of default icon size, both taken from dimension resources and truncated to Int.
            binding.progressBarLayout.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                resources.getDimension(R.dimen.artist_header_item_height).toInt()
            )
            val pbSize = resources.getDimension(R.dimen.default_icon_size).toInt()
            binding.progressBar.layoutParams = FrameLayout.LayoutParams(pbSize, pbSize, Gravity.CENTER)
        }
    }
}
