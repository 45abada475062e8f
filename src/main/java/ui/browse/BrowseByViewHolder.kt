/*
 * Binds a browse row's text and subtitle to its views and forwards taps on the whole row.
 */
package ui.browse

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemBrowseByBinding
import app.util.setTextOrHide

class BrowseByViewHolder(
    private val binding: ItemBrowseByBinding
): RecyclerView.ViewHolder(binding.root) {

    fun bindData(data: BrowseByData, listener: BrowseByListener) {
        binding.textEntry.text = data.entry
        binding.textSubtitle.setTextOrHide(data.subtitle)
        // The listener is set again on each bind, so a recycled holder reports its current row
        // rather than an earlier one.
        binding.root.setOnClickListener { listener.onItemClick(data) }
    }
}
