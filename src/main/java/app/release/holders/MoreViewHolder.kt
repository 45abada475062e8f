/*
 * Promo row, bound from a placeholder item, whose view-plans button calls the listener's
 * view-plans callback.
 */
package app.release.holders

import androidx.recyclerview.widget.RecyclerView
import app.detail.model.DataBindable
import app.detail.model.Placeholder
import app.detail.model.ReleaseDetailsItem
import app.detail.model.ReleaseDetailsListener
import app.databinding.ReleaseDetailsPromoBinding

class MoreViewHolder(
    private val binding: ReleaseDetailsPromoBinding,
    private val listener: ReleaseDetailsListener
) : RecyclerView.ViewHolder(binding.root), DataBindable {

    override fun bind(data: ReleaseDetailsItem) {
        // The cast only checks the item type, because the placeholder carries nothing this row
        // displays.
        data as Placeholder
        binding.buttonViewPlans.setOnClickListener { listener.onViewPlans() }
    }
}
