/*
 * Track row of the release details list. It shows the title and the formatted duration, colors the
 * title and sets the indicators from the track's playback state, and sends taps to the listener. A
 * row tap reports only the track's index, while the options button passes the tapped view and the
 * full track data.
 */
package app.release.holders

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.detail.model.DataBindable
import app.detail.model.ReleaseDetailsItem
import app.detail.model.ReleaseDetailsListener
import app.detail.model.TrackData
import app.util2.StringUtils
import app.databinding.ReleaseTrackItemBinding
import net.bravatec.livephish.R
import trackstate.TrackState
import trackstate.TrackStateViewHolderHelper

class TrackViewHolder(
    private val binding: ReleaseTrackItemBinding,
    private val listener: ReleaseDetailsListener
) : RecyclerView.ViewHolder(binding.root), DataBindable {

    override fun bind(data: ReleaseDetailsItem) {
        val castedData = data as TrackData

        binding.textTitle.setText(castedData.title)
        binding.textDuration.setText(StringUtils.formatDurationMillis(castedData.durationMs))
        // Any state other than TrackState.None turns the title orange, and None sets it back to
        // white. The reset matters because a recycled row keeps its previous color.
        binding.textTitle.setTextColor(
            ContextCompat.getColor(
                binding.root.context,
                if (castedData.trackState != TrackState.None) R.color.orange else R.color.white
            )
        )
        TrackStateViewHolderHelper.updateIndicators(
            castedData.trackState,
            binding.viewIndicator,
            binding.loadingIndicator
        )

        binding.root.setOnClickListener {
            listener.onRecommendationClick(castedData.index)
        }

        binding.buttonOptions.setOnClickListener {
            listener.onTrackMenu(it, castedData)
        }
    }
}
