package app.release

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ReleaseItemBinding
import app.list.BaseListAdapter
import app.list.ItemDiffCallback

/**
 * Adapter to display releases.
 */
class ReleasesAdapter(private val listener: ReleaseListener) :
    BaseListAdapter<ReleaseData, ReleaseViewHolder>() {

    override fun bindItem(holder: ReleaseViewHolder, data: ReleaseData) = holder.bind(data)

    override fun createDiffCallback(oldList: List<ReleaseData>, newList: List<ReleaseData>):
            ItemDiffCallback<ReleaseData> = ReleaseDiffCallback(oldList, newList)

    /**
     * Returns the index of the first release that matches the given predicate.
     */
    fun findReleaseIndex(predicate: (ReleaseData) -> Boolean): Int = items.indexOfFirst(predicate)

    /**
     * Returns the release at the given index.
     */
    fun getRelease(position: Int): ReleaseData = items[position]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReleaseViewHolder {
        // false leaves attaching to the RecyclerView.
        val binding = ReleaseItemBinding.inflate(LayoutInflater.from(parent.context),
            parent, false)
        return ReleaseViewHolder(binding, listener)
    }

    private class ReleaseDiffCallback(
        oldList: List<ReleaseData>,
        newList: List<ReleaseData>
    ) : ItemDiffCallback<ReleaseData>(oldList, newList) {
        /**
         * The items must be equal as a whole, so edits to any field of a release, such as
         * canBePlayed or date, rebind it.
         */
        override fun areContentsEqual(
            oldItem: ReleaseData,
            newItem: ReleaseData
        ): Boolean = oldItem == newItem
    }
}
