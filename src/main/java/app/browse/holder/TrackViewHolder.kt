/*
 * Shows a recent search's query; tapping the row resubmits that query through onQuerySubmitted,
 * with the click listener replaced on each bind.
 */
package app.browse.holder

import app.databinding.SearchContainerBinding
import search.adapter.SearchItem
import search.adapter.SearchListener

class TrackViewHolder(private val binding: SearchContainerBinding) :
    BrowseItemViewHolder(binding.root) {
    override fun bind(data: SearchItem, listener: SearchListener) {
        data as SearchItem.RecentSearch
        binding.textContent.text = data.query
        binding.root.setOnClickListener {
            listener.onQuerySubmitted(data.query)
        }
    }
}
