/*
 * Row holder for the add-review entry. The whole row is clickable and passes the item's payload to
 * the listener's add-review callback.
 */
package app.release.holders

import androidx.recyclerview.widget.RecyclerView
import app.detail.model.AddReviewData
import app.detail.model.DataBindable
import app.detail.model.ReleaseDetailsItem
import app.detail.model.ReleaseDetailsListener
import app.databinding.ItemAddReviewBinding

class ActionViewHolder(
    private val binding: ItemAddReviewBinding,
    private val listener: ReleaseDetailsListener
) : RecyclerView.ViewHolder(binding.root), DataBindable {

    override fun bind(data: ReleaseDetailsItem) {
        // Binding any other item type here throws ClassCastException.
        data as AddReviewData
        binding.root.setOnClickListener {
            listener.onAddReview(data.data)
        }
    }
}
