/*
 * Supplies the single header or footer row that paging shows for a load state. The row shows
 * progress only while the state is Loading and is never full screen.
 */
package app.loading

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.LoadingRowSectionBinding
import androidx.paging.LoadState

class LoadStateAdapter: androidx.paging.LoadStateAdapter<LoadingViewHolder>() {

    override fun onBindViewHolder(holder: LoadingViewHolder, loadState: LoadState) {
        // Error and NotLoading both map to isLoading false, so an error row looks the same as an
        // idle one.
        holder.bind(
            LoadingData(loadState is LoadState.Loading, false)
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState: LoadState
    ): LoadingViewHolder {
        // The load state is ignored here; every state gets the same loading row layout.
        return createLoadingViewHolder(parent)
    }

    private fun createLoadingViewHolder(parent: ViewGroup) : LoadingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = LoadingRowSectionBinding.inflate(inflater, parent, false)
        return LoadingViewHolder(binding)
    }
}
