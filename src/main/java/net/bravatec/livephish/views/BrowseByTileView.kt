/*
 * Inflates a title-and-icon tile layout into this frame and fills it once from XML attributes;
 * nothing here changes the tile after construction.
 */
package net.bravatec.livephish.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.databinding.ItemBrowseByLayoutBinding

class BrowseByTileView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attributes, defStyleAttr, defStyleRes) {
    private val binding = ItemBrowseByLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Title and icon are read by raw index into the styleable array, which is recycled once
        // both have been read.
        val a = context.obtainStyledAttributes(attributes, net.bravatec.livephish.R.styleable.BrowseByTileView, defStyleAttr, defStyleRes)

        val title = a.getString(1)
        val icon = a.getDrawable(0)

        binding.textTitle.text = title
        binding.imageIcon.setImageDrawable(icon)

        a.recycle()
    }
}
