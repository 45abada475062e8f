/*
 * Binds one WebcastData to a grid row. It sizes the square cover and fills the artist, venue and
 * date texts. It toggles the live, quality and play indicators and loads or clears the cover
 * image. Row and play clicks go to the shared listener.
 */
package app.webcast

import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.common.loadCover
import app.databinding.WebcastItemBinding
import app.util2.setTextOrHide
import com.bumptech.glide.Glide
import net.bravatec.livephish.R
import ralreno.GridItemViewHolder

class WebcastViewHolder(
    private val binding: WebcastItemBinding,
    private val listener: WebcastListener
) : GridItemViewHolder(binding.root) {

    /**
     * Uses the given width for both dimensions, keeping the cover square.
     */
    override fun setItemWidth(width: Int) {
        val cover = binding.imageReleaseCover
        cover.layoutParams.width = width
        cover.layoutParams.height = width
    }

    override val reservedWidth: Int
        get() = itemView.resources.getDimensionPixelSize(R.dimen.margin_side) * 3

    fun bind(data: WebcastData) {
        updateItemWidth()

        binding.textArtist.text = data.artistName
        binding.textVenueName.setTextOrHide(data.venueName)
        binding.textVenueLocation.setTextOrHide(data.venueLocation)

        // A venue without a location may wrap to two lines; otherwise it takes one.
        binding.textVenueName.maxLines = if (data.venueLocation.isNullOrBlank()) 2 else 1

        binding.textDate.text = data.date
        // Live webcasts show the live badge instead of a date.
        binding.textDate.isVisible = !data.isLive && !data.date.isNullOrEmpty()
        binding.textLiveNow.isVisible = data.isLive

        data.videoQualityDrawableRes().let { iconRes ->
            if (iconRes != 0) {
                binding.iconQuality.isVisible = true
                binding.iconQuality.setImageResource(iconRes)
            } else {
                binding.iconQuality.isGone = true
            }
        }

        val url = data.imageUrl
        if (url != null) {
            binding.imageReleaseCover.loadCover(url)
        } else {
            // Clearing cancels any earlier load on this recycled view, so a previous row's cover
            // cannot appear.
            Glide.with(binding.imageReleaseCover).clear(binding.imageReleaseCover)
            binding.imageReleaseCover.setImageDrawable(null)
        }

        binding.root.setOnClickListener { listener.onItemClick(data) }

        binding.buttonPlay.isVisible = data.canWatch
        binding.buttonPlay.setOnClickListener { listener.onWatchClick(data) }
    }
}
