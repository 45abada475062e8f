/*
 * Shows a fixed list of SortOptionData rows in a RecyclerView, one row per entry. Every view
 * holder created gets the same SortListener. Binding a row passes it the entry at that position,
 * so a tap reports that entry's SortOption.
 */
package app.ui.sort

import app.ui.sort.SortOptionsSheet.SortListener
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SortOptionBinding

class SortOptionAdapter(
    private val options: List<SortOptionData>,
    private val listener: SortListener
) : RecyclerView.Adapter<SortOptionViewHolder>() {

    override fun onBindViewHolder(holder: SortOptionViewHolder, position: Int) {
        holder.bind(options[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortOptionViewHolder {
        val binding = SortOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SortOptionViewHolder(binding, listener)
    }

    override fun getItemCount(): Int = options.size
}
