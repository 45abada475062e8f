/*
 * Paged RecyclerView adapter for release rows. Each holder gets its own inflated
 * ReleaseItemBinding and the shared listener. Loaded items are bound by position, and the supplied
 * DiffUtil callback decides which rows changed between page updates.
 */
package app.loading

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.databinding.ReleaseItemBinding
import app.release.ReleaseData
import app.release.ReleaseListener
import app.release.ReleaseViewHolder
import androidx.paging.PagingDataAdapter

class ItemAdapter(
        itemComparator: DiffUtil.ItemCallback<ReleaseData>,
        private val listener: ReleaseListener

): PagingDataAdapter<ReleaseData, ReleaseViewHolder>(itemComparator) {

    override fun onBindViewHolder(holder: ReleaseViewHolder, position: Int) {
        // When getItem(position) is null, bind is skipped and the holder keeps what it showed before.
        getItem(position)?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReleaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val binding: ReleaseItemBinding = ReleaseItemBinding.inflate(inflater, parent, false)
        return ReleaseViewHolder(binding, listener)
    }
}
