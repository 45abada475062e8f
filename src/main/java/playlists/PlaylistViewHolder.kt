/*
 * Fills a reused playlist row from a PlaylistItemData, setting text, icons, cover, play button and
 * click listeners on each bind so nothing from the previous item remains.
 */
package playlists

import androidx.core.view.isVisible
import app.common.loadCover
import app.databinding.ItemPlaylistBinding
import feed.PlaylistItemData
import feed.ViewItem
import net.bravatec.livephish.R
import ui.holder.BaseViewHolder

/**
 * A playlist row: cover, name, track count and length, the offline mark. A playlist the user may
 * not play shows no play button.
 */
class PlaylistViewHolder(
    private val binding: ItemPlaylistBinding,
    private val listener: PlaylistListener
) : BaseViewHolder(binding.root) {

    override fun bind(data: ViewItem) {
        // Any other ViewItem type throws ClassCastException, so this holder must be given only
        // playlist items.
        val item = data as PlaylistItemData
        val playlist = item.playlist
        binding.title.text = playlist.name
        // The track count chooses the plural form and fills its placeholder; a null duration
        // becomes empty, leaving the text ending after the slash.
        binding.subtitle.text = "${
            itemView.resources.getQuantityString(R.plurals.tracks_count, playlist.trackCount, playlist.trackCount)
        } / ${playlist.duration.orEmpty()}"
        binding.offlineIcon.isVisible = playlist.isOffline
        binding.progressBar.isVisible = false
        // The placeholder is set first, so a recycled row does not keep the previous cover when
        // the URL is null or blank, and shows it while a load is pending.
        binding.avatarImage.setImageResource(R.drawable.playlist_placeholder)
        playlist.imageUrl?.takeIf { it.isNotBlank() }?.let { binding.avatarImage.loadCover(it) }
        binding.avatarPlayButton.isVisible = item.canPlay
        binding.avatarPlayButton.setOnClickListener { listener.onPlaylistPlayClick(playlist) }
        binding.root.setOnClickListener { listener.onPlaylistClick(playlist) }
    }
}
