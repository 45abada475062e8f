package app.tracks

import android.view.View

/**
 * Receives row events from TrackViewHolder; each method has an empty default, so implementers
 * override only the events they handle.
 */
interface TrackClickListener {

    fun onTrackClicked(data: TrackData, itemPosition: Int) {}

    fun onTrackOptionClicked(data: TrackData, itemPosition: Int) {}

    fun onDragStarted(viewHolder: TrackViewHolder) {}

    fun onTrackMenuClicked(anchor: View, data: TrackData) {}

    fun onTrackButtonClicked(data: TrackData) {}
}
