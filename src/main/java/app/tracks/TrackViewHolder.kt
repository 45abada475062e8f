/*
 * Fills one track row from TrackData, wires its touch targets to TrackClickListener, and then sets
 * visibility for edit mode, playback indicators and download status. Listeners are reattached on
 * every bind and capture that bind's data, so a recycled row reports the item it currently shows.
 * Positions are read through adapterPosition when the click happens, not when the row is bound.
 */
package app.tracks

import android.annotation.SuppressLint
import android.view.MotionEvent
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.common.loadCover
import app.databinding.TrackItemBinding
import app.playlist.model.ListItem
import app.playlistdetails.PlaylistItemBinder
import trackstate.TrackStateViewHolderHelper

@SuppressLint("ClickableViewAccessibility")
class TrackViewHolder(
    private val binding: TrackItemBinding,
    private val listener: TrackClickListener,
    private val isSwipeAlwaysEnabled: Boolean
) : RecyclerView.ViewHolder(binding.root), PlaylistItemBinder {

    /**
     * Callers going through PlaylistItemBinder must pass a TrackData, or the cast throws
     * ClassCastException.
     */
    override fun bind(data: ListItem) {
        bindTrack(data as TrackData)
    }

    fun bindTrack(data: TrackData) {
        binding.title.text = data.title
        binding.artistName.text = data.artistName
        binding.subtitle.text = data.subtitle
        binding.duration.text = data.duration
        binding.menu.isVisible = data.hasOptionsMenu

        binding.coverImage.loadCover(data.imageUrl)

        binding.contentLayout.setOnClickListener {
            val editState = data.editState

            // Ignore clicks while in edit mode
            if (editState != TrackData.EditState.Default) {
                return@setOnClickListener
            }

            listener.onTrackClicked(data, adapterPosition)
        }

        binding.menu.setOnClickListener {
            listener.onTrackMenuClicked(it, data)
        }

        binding.drag.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                listener.onDragStarted(this)
            }
            // Returning false leaves the touch event unconsumed, so the handle's other touch
            // handling still receives it.
            false
        }

        binding.deleteIcon.setOnClickListener {
            binding.swipeLayout.toggle()
        }

        binding.deleteButton.setOnClickListener {
            listener.onTrackOptionClicked(data, adapterPosition)
        }

        binding.error.setOnClickListener {
            listener.onTrackButtonClicked(data)
        }

        bindEditState(data.editState)
        bindTrackState(data)
        bindDownloadState(data)
    }

    /**
     * Shows or hides appropriate views based on download state.
     */
    private fun bindDownloadState(data: TrackData) {

        // 2: downloading, 16: download failed
        val downloadStatus = data.trackInfo?.getCode()
        // A null trackInfo gives a null code, which hides both the progress container and the
        // error view.
        binding.progressContainer.isVisible = downloadStatus == 2
        binding.error.isVisible = downloadStatus == 16

        if (downloadStatus == 2) {
            binding.progressBar.progress = data.downloadProgress
        }
    }

    private fun bindEditState(state: TrackData.EditState) {
        binding.deleteIcon.isVisible = state == TrackData.EditState.Edit
        // isInvisible keeps the menu's layout space when it is hidden, whereas the views set with
        // isVisible false are removed with GONE.
        binding.menu.isInvisible = state != TrackData.EditState.Default
        binding.drag.isVisible = state != TrackData.EditState.Default
        // Swipe is allowed in Edit mode, or in every mode when the holder was built with
        // isSwipeAlwaysEnabled.
        binding.swipeLayout.isEnabledSwipe = state == TrackData.EditState.Edit || isSwipeAlwaysEnabled
    }

    private fun bindTrackState(data: TrackData) {
        TrackStateViewHolderHelper.updateIndicators(data.trackState, binding.playingIndicator,
            binding.loadingIndicator)
    }
}
