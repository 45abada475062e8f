/*
 * Lists sorting sections and tracks which one is marked. A row click goes from the view holder to
 * the internal listener. That listener rebuilds the list with only matching titles selected,
 * submits it, then tells outerListener. updateSelection marks a section the same way without
 * notifying anyone.
 */
package app.sorting2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.SortingSectionItemBinding
import app.list.BaseListAdapter
import app.list.ItemDiffCallback

class SortingSectionsAdapter(
    private val outerListener: SectionListener
) : BaseListAdapter<SortingSectionData, SortingSectionViewHolder>() {

    /**
     * The view holders get this wrapper, not outerListener, so that selection is updated before
     * the outer listener hears of the click.
     */
    private val listener: SectionListener = SectionListener(::handleSectionClicked)

    override fun bindItem(
        holder: SortingSectionViewHolder,
        data: SortingSectionData
    ) {
        holder.bind(data, listener)
    }

    public override fun createDiffCallback(
        oldList: List<SortingSectionData>,
        newList: List<SortingSectionData>
    ): ItemDiffCallback<SortingSectionData> {
        return SectionDiffCallback(oldList, newList)
    }

    /**
     * Searches the current titles and returns -1 when none matches.
     */
    fun indexOfFirst(predicate: (String) -> Boolean): Int {
        val sections = items.map { it.text }
        return sections.indexOfFirst(predicate)
    }

    /**
     * Example: with A selected and B not, updateSelection("B") gives A=false, B=true. An unknown
     * title leaves every row unselected, and duplicate titles are all marked.
     */
    fun updateSelection(section: String) {
        val newItems = items.map { item ->
            SortingSectionData(item.text, item.text == section)
        }
        submitList(newItems)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SortingSectionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = SortingSectionItemBinding.inflate(inflater, parent, false)
        return SortingSectionViewHolder(binding)
    }

    // Marks the clicked section as the only selected one, then notifies the outer listener.
    private fun handleSectionClicked(selected: String) {
        val newItems = items.map { section ->
            SortingSectionData(section.text, section.text == selected)
        }
        submitList(newItems)
        outerListener.onSectionSelected(selected)
    }

    private class SectionDiffCallback(
        oldList: List<SortingSectionData>,
        newList: List<SortingSectionData>
    ) : ItemDiffCallback<SortingSectionData>(oldList, newList) {
        /**
         * A change in selection alone makes rows unequal, so their marker gets rebound.
         */
        override fun areContentsEqual(oldItem: SortingSectionData, newItem: SortingSectionData): Boolean {
            return oldItem.text == newItem.text && oldItem.isSelected == newItem.isSelected
        }
    }
}
