/*
 * Binds a highlighted release item: artist, cover, venue description and location, date, 4K and
 * video badges, and click handlers. A click on the row goes to listener.onReleaseClick. The play
 * button gives way to a progress indicator and calls listener.onPlayClick with a completion
 * callback, which restores the button only while this holder still shows the same release.
 */
package app.releases.highlighted

import android.view.View
import androidx.core.view.isVisible
import app.common.loadCover
import app.databinding.HighlightedReleaseItemBinding
import app.release.ReleaseData
import app.release.ReleaseListener
import app.util2.StringUtils
import app.util2.setTextOrHide
import feed.HighlightedReleaseData
import feed.ViewItem
import ui.holder.BaseViewHolder

class HighlightedReleaseViewHolder(
    private val binding: HighlightedReleaseItemBinding,
    private val listener: ReleaseListener
) : BaseViewHolder(binding.root) {

    /**
     * Release currently shown. The playback callback compares it by reference to detect that the
     * holder was rebound in the meantime.
     */
    private var boundRelease: ReleaseData? = null

    override fun bind(data: ViewItem) {
        bindRelease((data as HighlightedReleaseData).release)
    }

    private fun bindRelease(data: ReleaseData) {
        boundRelease = data
        // A reused holder may still show the spinner from an earlier release, so each bind hides
        // it; the play button's visibility is set later from canBePlayed.
        binding.progressLoading.isVisible = false
        binding.textArtist.text = data.artistName
        binding.imageReleaseCover.loadCover(data.coverUrl)
        val city = data.venueCity
        val state = data.venueState
        // listOfNotNull drops a missing city or state, so only the parts that are present are
        // joined.
        val location = StringUtils.joinWithComma(listOfNotNull(city, state))
        binding.textVenueName.setTextOrHide(data.description)
        binding.textVenueLocation.setTextOrHide(location)
        // With no location line, the description may take two lines instead of one.
        binding.textVenueName.maxLines = if (location.isNullOrBlank()) 2 else 1
        binding.textDate.setTextOrHide(data.date)
        binding.icon4k.isVisible = data.is4K
        binding.iconVideo.isVisible = data.isVideo
        binding.root.setOnClickListener { onInfoClicked(data, it) }
        binding.buttonPlay.setOnClickListener { onPlayClicked(data, it) }
        binding.buttonPlay.isVisible = data.canBePlayed
    }

    private fun onInfoClicked(data: ReleaseData, view: View) {
        listener.onReleaseClick(data)
    }

    private fun onPlayClicked(data: ReleaseData, view: View) {
        startPlayback(data)
    }

    private fun startPlayback(data: ReleaseData) {
        // The progress indicator replaces the play button until the listener invokes the
        // completion callback. That callback restores the button if the holder still shows this release.
        binding.progressLoading.isVisible = true
        binding.buttonPlay.isVisible = false
        listener.onPlayClick(data) {
            // This is a reference check. After a rebind, even to an equal but different release
            // object, the callback leaves the new binding's views alone.
            if (boundRelease === data) {
                binding.progressLoading.isVisible = false
                binding.buttonPlay.isVisible = true
            }
        }
    }

}
