/*
 * Shows a playlist as header and track rows in a RecyclerView. getItemViewType maps each item to a
 * PlaylistViewType ordinal, and onCreateViewHolder turns that ordinal back into a header or track
 * holder. bindItem then hands the item to its holder through PlaylistItemBinder. The diff callback
 * decides which rows are rebound when the list changes.
 */
package app.playlistdetails

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PlaylistHeaderBinding
import app.databinding.TrackItemBinding
import app.list.BaseListAdapter
import app.list.ItemDiffCallback
import app.playlist.model.ListItem
import app.playlist.model.PlaylistHeaderData
import app.playlist.model.PlaylistViewType
import app.tracks.TrackData
import app.tracks.TrackViewHolder

internal class PlaylistDetailsAdapter(
  private val listener: PlaylistDetailsListener,
  private val isSwipeAlwaysEnabled: Boolean
) : BaseListAdapter<ListItem, RecyclerView.ViewHolder>() {

  override fun createDiffCallback(oldList: List<ListItem>, newList: List<ListItem>): ItemDiffCallback<ListItem> =
    PlaylistDiffCallback(oldList, newList)

  /**
   * The cast has no check, so it relies on every holder from onCreateViewHolder implementing
   * PlaylistItemBinder. Any other holder throws ClassCastException here.
   */
  override fun bindItem(holder: RecyclerView.ViewHolder, data: ListItem) {
    (holder as PlaylistItemBinder).bind(data)
  }

  override fun getItemViewType(position: Int): Int {
    // Any item that is not PlaylistHeaderData is treated as a track, and the returned ordinal is
    // what arrives later as viewType.
    return when (items[position]) {
      is PlaylistHeaderData -> PlaylistViewType.PlaylistHeader
      else -> PlaylistViewType.PlaylistTrack
    }.ordinal
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // Reverses getItemViewType: indexing values() by the ordinal gives back the same constant, so
    // PlaylistHeader's ordinal yields PlaylistHeader again.
    return when (PlaylistViewType.values()[viewType]) {
      PlaylistViewType.PlaylistHeader -> PlaylistHeaderViewHolder(
        binding = PlaylistHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        listener = listener
      )

      PlaylistViewType.PlaylistTrack -> TrackViewHolder(
        binding = TrackItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        listener = listener,
        isSwipeAlwaysEnabled = isSwipeAlwaysEnabled
      )
    }
  }

  private class PlaylistDiffCallback(
    oldList: List<ListItem>,
    newList: List<ListItem>
  ) : ItemDiffCallback<ListItem>(oldList, newList) {

    /**
     * Two items of different kinds, or items of any other kind, fall to false and are always
     * rebound.
     */
    override fun areContentsEqual(oldItem: ListItem, newItem: ListItem): Boolean {
      return when {
        oldItem is PlaylistHeaderData && newItem is PlaylistHeaderData -> {
          // imagesUrls is compared too, so a change to the cover alone rebinds the
          // header.
          oldItem.name == newItem.name &&
            oldItem.imagesUrls == newItem.imagesUrls &&
            oldItem.isShared == newItem.isShared &&
            oldItem.duration == newItem.duration &&
            oldItem.tracksCount == newItem.tracksCount
        }
        oldItem is TrackData && newItem is TrackData -> {
          // Only the listed fields count, so a change to any other TrackData field does not rebind
          // the row.
          oldItem.id == newItem.id &&
            oldItem.editState == newItem.editState &&
            oldItem.trackState == newItem.trackState &&
            oldItem.trackInfo == newItem.trackInfo &&
            oldItem.hasOptionsMenu == newItem.hasOptionsMenu &&
            oldItem.downloadProgress == newItem.downloadProgress
        }
        else -> false
      }
    }
  }
}
