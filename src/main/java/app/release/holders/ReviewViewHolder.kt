/*
 * Shows one review: its date, its author, the review body, and the author block only when an
 * author is present.
 */
package app.release.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.detail.model.DataBindable
import app.detail.model.ReleaseDetailsItem
import app.detail.model.ReviewData
import app.util2.setTextOrHide
import app.databinding.ItemReviewBinding

class ReviewViewHolder(
    private val binding: ItemReviewBinding
) : RecyclerView.ViewHolder(binding.root), DataBindable {

    override fun bind(data: ReleaseDetailsItem) {
        data as ReviewData
        binding.textDate.setTextOrHide(data.date)
        binding.textAuthor.setTextOrHide(data.author)
        // The whole author layout is hidden when author is null, not just the text; an empty
        // author string still shows it.
        binding.layoutAuthor.visibility = when {
            data.author == null -> View.GONE
            else -> View.VISIBLE
        }
        binding.textReview.setText(data.review)
    }
}
