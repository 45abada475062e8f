/*
 * Turns the list of ReleaseDetailsItem rows into RecyclerView rows for a release's detail screen.
 * Each item maps to an ItemType through toViewType, and that type's ordinal serves as the view
 * type. onCreateViewHolder turns the number back into an ItemType, inflates the matching binding
 * and builds a holder, and bindItem then hands the item to that holder. Change detection is
 * delegated to ReleaseDetailsDiffCallback, and the shared listener is passed to the holders that
 * raise clicks.
 */
package app.detail.model

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemAddReviewBinding
import app.databinding.ItemReleaseNoteBinding
import app.databinding.ItemReviewBinding
import app.databinding.ReleaseDetailsPromoBinding
import app.databinding.ReleaseItemBinding
import app.databinding.ReleaseSectionItemBinding
import app.databinding.ReleaseTrackItemBinding
import app.list.BaseListAdapter
import app.list.ItemDiffCallback
import app.release.holders.ActionViewHolder
import app.release.holders.CardViewHolder
import app.release.holders.FooterViewHolder
import app.release.holders.MoreViewHolder
import app.release.holders.ReviewViewHolder
import app.release.holders.TextViewHolder
import app.release.holders.TrackViewHolder

class ReleaseDetailsAdapter(private val listener: ReleaseDetailsListener)
    : BaseListAdapter<ReleaseDetailsItem, RecyclerView.ViewHolder>()
{
    /**
     * Builds a fresh callback for each list swap, so the old and new lists are compared with the
     * release-specific equality rules.
     */
    override fun createDiffCallback(
        oldList: List<ReleaseDetailsItem>,
        newList: List<ReleaseDetailsItem>
    ): ItemDiffCallback<ReleaseDetailsItem> {
        return ReleaseDetailsDiffCallback(oldList, newList)
    }

    /**
     * Each holder built in onCreateViewHolder must implement DataBindable, otherwise this cast
     * throws ClassCastException.
     */
    override fun bindItem(holder: RecyclerView.ViewHolder, data: ReleaseDetailsItem) {
        (holder as DataBindable).bind(data)
    }

    /**
     * Uses the ordinal so onCreateViewHolder can recover the ItemType with values()[viewType];
     * both sides read the same enum order.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].toViewType().ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val type = ItemType.values()[viewType]
        val inflater = LayoutInflater.from(parent.context)

        return when(type) {
            ItemType.ViewPlans -> {
                val binding = ReleaseDetailsPromoBinding.inflate(inflater, parent, false)
                MoreViewHolder(binding, listener)
            }
            ItemType.Track -> {
                TrackViewHolder(ReleaseTrackItemBinding.inflate(inflater, parent, false), listener)
            }
            ItemType.Section -> {
                FooterViewHolder(ReleaseSectionItemBinding.inflate(inflater, parent, false), listener)
            }
            // Note and review holders get no listener, so those rows raise no callbacks.
            ItemType.Note -> {
                val binding = ItemReleaseNoteBinding.inflate(inflater, parent, false)
                TextViewHolder(binding)
            }
            ItemType.Review -> {
                val binding = ItemReviewBinding.inflate(inflater, parent, false)
                ReviewViewHolder(binding)
            }
            ItemType.AddReview -> {
                val binding = ItemAddReviewBinding.inflate(inflater, parent, false)
                ActionViewHolder(binding, listener)
            }
            ItemType.Recommendation -> {
                val binding = ReleaseItemBinding.inflate(inflater, parent, false)
                CardViewHolder(binding, listener)
            }
        }
    }
}
