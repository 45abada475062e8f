/*
 * Adapts the shared release card holder to the details list by unwrapping the release data from a
 * recommendation item.
 */
package app.release.holders

import app.detail.model.DataBindable
import app.detail.model.RecommendationData
import app.detail.model.ReleaseDetailsItem
import app.release.ReleaseListener
import app.release.ReleaseViewHolder
import app.databinding.ReleaseItemBinding

class CardViewHolder(
    binding: ReleaseItemBinding,
    listener: ReleaseListener
) : ReleaseViewHolder(binding, listener), DataBindable {

    override fun bind(data: ReleaseDetailsItem) {
        // Any other item type fails with IllegalStateException, and the smart cast then gives
        // access to releaseData.
        check(data is RecommendationData)
        bind(data.releaseData)
    }
}
