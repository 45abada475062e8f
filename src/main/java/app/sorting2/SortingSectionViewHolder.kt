/*
 * Fills one sorting-section row from its data, toggling the selection marker and reporting clicks
 * by the row's title.
 */
package app.sorting2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SortingSectionItemBinding

class SortingSectionViewHolder(
    private val binding: SortingSectionItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        data: SortingSectionData,
        listener: SectionListener
    ) {
        binding.textTitle.text = data.text
        // INVISIBLE keeps the marker's layout space, so rows don't shift width when selection
        // changes.
        binding.viewSelectedIndicator.visibility =
            if (data.isSelected) View.VISIBLE else View.INVISIBLE

        // Set again on every bind so a recycled view reports the title of the row it now shows.
        binding.root.setOnClickListener { listener.onSectionSelected(data.text) }
    }
}
