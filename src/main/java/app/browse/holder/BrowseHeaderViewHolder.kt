/*
 * Binds a header row, setting its text and a colour resolved from the header type's colour
 * resource; any other SearchItem fails the cast with a ClassCastException.
 */
package app.browse.holder

import app.databinding.ItemBrowseHeaderBinding
import androidx.core.content.ContextCompat
import search.adapter.SearchItem
import search.adapter.SearchListener

class BrowseHeaderViewHolder(private val binding: ItemBrowseHeaderBinding) :
    BrowseItemViewHolder(binding.root) {
    override fun bind(data: SearchItem, listener: SearchListener) {
        val header = data as SearchItem.Header
        binding.textHeader.text = header.text
        binding.textHeader.setTextColor(ContextCompat.getColor(binding.root.context, header.type.textColor))
    }
}
