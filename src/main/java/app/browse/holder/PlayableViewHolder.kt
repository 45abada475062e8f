/*
 * Shows a search result's title; tapping the row reports that result through onResultSelected.
 * Each bind replaces the click listener, so a recycled row reports its current item.
 */
package app.browse.holder

import app.databinding.SearchContainerBinding
import search.adapter.SearchItem
import search.adapter.SearchListener

class PlayableViewHolder(private val binding: SearchContainerBinding) :
    BrowseItemViewHolder(binding.root) {
    override fun bind(data: SearchItem, listener: SearchListener) {
        data as SearchItem.SearchResult
        binding.textContent.text = data.title
        binding.root.setOnClickListener {
            listener.onResultSelected(data)
        }
    }
}
