/*
 * Adapts two lists to DiffUtil.Callback by index. Subclasses supply only content equality, and
 * item identity is decided by the runtime class alone.
 */
package app.list

import androidx.recyclerview.widget.DiffUtil

abstract class ItemDiffCallback<Data : Any>(
    private val oldItems: List<Data>,
    private val newItems: List<Data>
) : DiffUtil.Callback() {

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return areContentsEqual(oldItems[oldItemPosition], newItems[newItemPosition])
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Any two items of the same class count as the same item, so differences between them show
        // up as content changes rather than as a removal plus an insertion.
        return oldItems[oldItemPosition]::class == newItems[newItemPosition]::class
    }

    abstract fun areContentsEqual(oldItem: Data, newItem: Data): Boolean

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun getOldListSize(): Int {
        return oldItems.size
    }
}
