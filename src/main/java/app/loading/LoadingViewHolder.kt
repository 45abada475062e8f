/*
 * Applies LoadingData flags to a loading row layout through LoadingLayout.
 */
package app.loading

import androidx.recyclerview.widget.RecyclerView
import app.common.LoadingLayout
import app.databinding.LoadingRowSectionBinding

class LoadingViewHolder(
    private val binding: LoadingRowSectionBinding
) : RecyclerView.ViewHolder(binding.root), Bindable {

    override fun bind(data: PlayableItem) {
        // Only LoadingData may be passed; any other PlayableItem makes this cast throw
        // ClassCastException.
        with(data as LoadingData) {
            LoadingLayout.applyLayout(binding, isLoading, isFullScreen)
        }
    }
}
