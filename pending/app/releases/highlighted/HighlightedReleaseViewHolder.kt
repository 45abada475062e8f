package app.releases.highlighted

import android.view.View
import androidx.core.view.isVisible
import app.common.loadCover
import app.databinding.HighlightedReleaseItemBinding
import app.release.ReleaseData
import app.release.ReleaseListener
import app.util2.joinWithComma
import app.util2.setTextOrHide
import feed.HighlightedReleaseData
import feed.ViewItem
import ui.holder.BaseViewHolder

class HighlightedReleaseViewHolder(
    private val binding: HighlightedReleaseItemBinding,
    private val listener: ReleaseListener
) : BaseViewHolder(binding.root) {

    override fun bind(data: ViewItem) {
        // Only HighlightedReleaseData is expected here. Any other ViewItem throws
        // ClassCastException.
        bindRelease((data as HighlightedReleaseData).releaseItem)
    }

    private fun bindRelease(data: ReleaseData) {
        binding.textArtist.text = data.artistNameValue
        binding.imageReleaseCover.loadCover(data.coverUrlValue)
        val city = data.venueCityValue
        val state = data.venueStateValue
        val location = joinWithComma(listOf(city, state))
        binding.textVenueName.setTextOrHide(data.descriptionValue)
        binding.textVenueLocation.setTextOrHide(location)
        // With no location line, the venue name may take two lines instead of one.
        binding.textVenueName.maxLines = if (location.isNullOrBlank()) 2 else 1
        binding.textDate.setTextOrHide(data.dateValue)
        binding.icon4k.isVisible = data.is4KValue
        binding.iconVideo.isVisible = data.isVideoValue
        // Each bind replaces the earlier listeners, so clicks always use the data from the latest
        // bind.
        binding.root.setOnClickListener { onInfoClicked(data, it) }
        binding.buttonPlay.setOnClickListener { onPlayClicked(data, it) }
        binding.buttonPlay.isVisible = data.canBePlayedValue
    }

    private fun onInfoClicked(data: ReleaseData, view: View) {
        listener.onReleaseClick(data)
    }

    private fun onPlayClicked(data: ReleaseData, view: View) {
        startPlayback(data)
    }

    private fun startPlayback(data: ReleaseData) {
        // The progress indicator replaces the play button until the listener invokes the
        // completion callback. That callback restores the button.
        binding.progressLoading.isVisible = true
        binding.buttonPlay.isVisible = false
        listener.onPlayClick(data) {
            binding.progressLoading.isVisible = false
            binding.buttonPlay.isVisible = true
        }
    }

}
