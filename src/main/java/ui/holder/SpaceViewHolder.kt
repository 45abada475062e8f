/*
 * Sizes a blank spacer row from the dimension resource that SpaceData names, and stretches it to
 * the full parent width.
 */
package ui.holder

import android.view.ViewGroup
import app.databinding.SpaceBinding
import feed.SpaceData
import feed.ViewItem

class SpaceViewHolder(
    private val binding: SpaceBinding
) : BaseViewHolder(binding.root) {

    override fun bind(data: ViewItem) {
        (data as SpaceData).run {
            val size = binding.root.resources.getDimensionPixelSize(spaceSize.spaceResId)

            // New params are built on every bind because the height depends on each item's size.
            val layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                size
            )

            binding.viewSpace.layoutParams = layoutParams
        }
    }
}
