/*
 * Fills one track row from TrackData2 with the cover, title, subtitle, formatted duration and
 * state indicators, and wires row and menu taps to the listener.
 */
package app.tracklist

import androidx.recyclerview.widget.RecyclerView
import app.common.FormatUtils
import app.common.loadCover
import app.databinding.ItemTrackBinding
import trackstate.TrackStateViewHolderHelper

class TrackViewHolder(private val binding: ItemTrackBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: TrackData2, listener: TrackActionListener) {
        binding.apply {
            imageCover.loadCover(data.coverUrl)

            textTitle.text = data.title
            textSubtitle.text = data.subtitle
            textDuration.text = FormatUtils.formatDurationMillis(data.durationMs)

            TrackStateViewHolderHelper.updateIndicators(
                data.state,
                viewIndicator,
                loadingIndicator
            )

            // Listeners are replaced on every bind and capture this data, so a recycled holder
            // reports the item it now shows.
            root.setOnClickListener {
                listener.onTrackClick(data)
            }

            buttonOptions.setOnClickListener {
                listener.onMenuClick(it, data)
            }
        }
    }
}
