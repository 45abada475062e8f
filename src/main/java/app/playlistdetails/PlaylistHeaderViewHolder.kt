/*
 * Binds the playlist header row: the cover images, the title, a subtitle built from the track
 * count and duration, and action buttons chosen by whether the playlist is shared. Each button
 * click goes to the matching PlaylistDetailsListener callback.
 */
package app.playlistdetails

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PlaylistHeaderBinding
import app.playlist.model.ListItem
import app.playlist.model.PlaylistHeaderData
import net.bravatec.livephish.R

internal class PlaylistHeaderViewHolder(
  private val binding: PlaylistHeaderBinding,
  private val listener: PlaylistDetailsListener
) : RecyclerView.ViewHolder(binding.root), PlaylistItemBinder {

  override fun bind(data: ListItem) {
    // A non-header item throws ClassCastException here.
    data as PlaylistHeaderData

    binding.coverView.setCoverUrlList(data.imagesUrls)
    binding.title.text = data.name
    binding.subtitle.text = binding.root.context.getString(
      R.string.my_stash_playlist_item_subtitle,
      data.tracksCount.toString(),
      data.duration
    )

    // Shared playlists show only the more button. Unshared ones show download and share, but not
    // more.
    binding.downloadButton.isVisible = data.isShared.not()
    binding.shareButton.isVisible = data.isShared.not()
    binding.moreButton.isVisible = data.isShared
    binding.downloadButton.setOnClickListener(::handleDownloadClick)
    binding.shareButton.setOnClickListener(::handleShareClick)
    binding.moreButton.setOnClickListener(::handleMoreClick)
  }

  private fun handleDownloadClick(view: View) {
    listener.onDownloadClick()
  }

  private fun handleShareClick(view: View) {
    listener.onShareClick()
  }

  private fun handleMoreClick(view: View) {
    listener.onMoreClick()
  }
}
