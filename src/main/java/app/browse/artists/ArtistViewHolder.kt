/*
 * Binds one artist row by filling in the name and a pluralised video count, then sending taps on
 * the whole row to the listener along with that row's data.
 */
package app.browse.artists

import androidx.recyclerview.widget.RecyclerView
import app.databinding.BrowseArtistItemBinding
import net.bravatec.livephish.R

class ArtistViewHolder(
    private val binding: BrowseArtistItemBinding,
    private val listener: ArtistClickListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: BrowseArtistData) {
        binding.textArtist.text = data.artistName
        // The count is passed twice, once to choose the plural form and once as the format
        // argument.
        binding.textVideosCount.text = binding.root.resources.getQuantityString(
            R.plurals.videos_count,
            data.artistVideosCount,
            data.artistVideosCount
        )
        // Replaces any listener set by an earlier bind, so a recycled holder reports its current
        // item.
        binding.root.setOnClickListener { listener.onArtistClicked(data) }
    }
}
