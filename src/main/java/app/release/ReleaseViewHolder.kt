/*
 * Shows one release in a grid cell: the cover is made square at the width the grid assigns, and
 * texts, icons and the play button come from ReleaseData. Clicks go to the listener. A play click
 * swaps the button for a spinner until the listener's callback runs, and boundData keeps a late
 * callback from changing a holder that now shows another release.
 */
package app.release

import android.view.View
import app.common.loadCover
import app.databinding.ReleaseItemBinding
import app.util2.StringUtils
import app.util2.setTextOrHide
import net.bravatec.livephish.R
import ralreno.GridItemViewHolder

/**
 * View holder to display release items.
 */
open class ReleaseViewHolder(
    private val binding: ReleaseItemBinding,
    private val listener: ReleaseListener
) : GridItemViewHolder(binding.root) {
    /**
     * Setting both sides to the same width keeps the cover square.
     */
    override fun setItemWidth(width: Int) {
        binding.imageReleaseCover.apply {
            this.layoutParams.apply {
                this.width = width
                this.height = width
            }
        }
    }
    override val reservedWidth: Int get() =
        3 * itemView.resources.getDimensionPixelSize(R.dimen.margin_side)

    private var boundData: ReleaseData? = null

    fun bind(data: ReleaseData) {
        boundData = data
        updateItemWidth()
        // Resets a spinner that a pending play on this recycled holder may have left visible.
        binding.progressLoading.visibility = View.GONE
        binding.textArtist.setTextOrHide(data.artistName)
        binding.imageReleaseCover.loadCover(data.coverUrl)

        val venue = StringUtils.joinWithComma(listOfNotNull(data.venueCity, data.venueState))
        binding.textDescription.setTextOrHide(data.description)
        binding.textVenueLocation.setTextOrHide(venue)
        // When there is no venue text, the description may use its line.
        binding.textDescription.maxLines = if (venue.isNullOrBlank()) 2 else 1
        binding.textDate.setTextOrHide(data.date)

        binding.icon4k.visibility = if (data.is4K) View.VISIBLE else View.GONE
        binding.iconVideo.visibility = if (data.isVideo) View.VISIBLE else View.GONE

        binding.root.setOnClickListener { listener.onReleaseClick(data) }
        binding.buttonPlay.setOnClickListener { handlePlayClicked(data) }
        binding.buttonPlay.visibility = if (data.canBePlayed) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun handlePlayClicked(data: ReleaseData) {
        binding.progressLoading.visibility = View.VISIBLE
        binding.buttonPlay.visibility = View.GONE
        listener.onPlayClick(data) {
            // Identity check, so a callback for an earlier release leaves the current one alone.
            if (boundData === data) {
                binding.progressLoading.visibility = View.GONE
                binding.buttonPlay.visibility = View.VISIBLE
            }
        }
    }
}
