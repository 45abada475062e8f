package app.loading

import androidx.recyclerview.widget.DiffUtil
import app.release.ReleaseData

object ItemDiffCallback : DiffUtil.ItemCallback<ReleaseData>() {

    /**
     * Compared with equals, so any differing property counts.
     */
    override fun a(oldItem: ReleaseData, newItem: ReleaseData): Boolean {
        return oldItem == newItem
    }

    /**
     * Matches on releaseIdValue alone.
     */
    override fun b(oldItem: ReleaseData, newItem: ReleaseData): Boolean {
        return oldItem.releaseIdValue == newItem.releaseIdValue
    }
}
