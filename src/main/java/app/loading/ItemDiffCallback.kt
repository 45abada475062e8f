/*
 * Tells paging diffs which releases are the same entry and whether their contents changed.
 */
package app.loading

import androidx.recyclerview.widget.DiffUtil
import app.release.ReleaseData

object ItemDiffCallback : DiffUtil.ItemCallback<ReleaseData>() {

    override fun areContentsTheSame(oldItem: ReleaseData, newItem: ReleaseData): Boolean {
        // Same id with unequal contents makes DiffUtil rebind that row in place instead of
        // removing and inserting it.
        return oldItem == newItem
    }

    /**
     * Matches on the release id alone.
     */
    override fun areItemsTheSame(oldItem: ReleaseData, newItem: ReleaseData): Boolean {
        return oldItem.id == newItem.id
    }
}
