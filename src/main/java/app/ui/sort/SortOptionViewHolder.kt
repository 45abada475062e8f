/*
 * Binds one sort row: it shows the entry's name and sets a click on the whole row that reports its
 * SortOption to the shared listener.
 */
package app.ui.sort

import app.ui.sort.SortOptionsSheet.SortListener
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SortOptionBinding

class SortOptionViewHolder(
    private val binding: SortOptionBinding,
    private val listener: SortListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: SortOptionData) {
        with(binding) {
            sortOption.text = data.name
            root.setOnClickListener { listener.onSortSelected(data.sortOption) }
        }
    }
}
