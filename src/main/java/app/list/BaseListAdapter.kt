/*
 * Keeps adapter items in its own list. submitList diffs the old list against the new one through a
 * subclass callback and dispatches the changes. Each bind runs bindItem and then the onItemBound
 * hook.
 */
package app.list

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter that keeps its items in a list and applies changes through DiffUtil.
 */
abstract class BaseListAdapter<D : Any, V : RecyclerView.ViewHolder> : RecyclerView.Adapter<V>() {

    protected val items: MutableList<D> = mutableListOf()

    abstract fun createDiffCallback(oldList: List<D>, newList: List<D>): ItemDiffCallback<D>

    abstract fun bindItem(holder: V, data: D)

    open fun onItemBound(holder: V, data: D, position: Int) {
    }

    fun submitList(data: List<D>) {
        // The callback receives the live items list, so the diff must be calculated before clear()
        // empties it. calculateDiff runs synchronously, so it finishes first.
        val diffCallback = createDiffCallback(items, data)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        items.clear()
        items.addAll(data)
        diffResult.dispatchUpdatesTo(this)
    }

    final override fun getItemCount(): Int {
        return items.size
    }

    final override fun onBindViewHolder(holder: V, position: Int) {
        val data = items[position]
        bindItem(holder, data)
        onItemBound(holder, data, position)
    }
}
