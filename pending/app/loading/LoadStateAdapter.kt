package app.loading

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.LoadingRowSectionBinding
import p5.v0_2
import p5.w0_2

class LoadStateAdapter: w0_2<LoadingViewHolder>() {

    override fun M(holder: LoadingViewHolder, loadState: v0_2) {
        holder.bind(
            LoadingData(loadState is v0_2.b_2, false)
        )
    }

    override fun N(
        parent: ViewGroup,
        loadState: v0_2
    ): LoadingViewHolder {
        // loadState is ignored here, so every state uses the same loading row.
        return createLoadingViewHolder(parent)
    }

    private fun createLoadingViewHolder(parent: ViewGroup) : LoadingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = LoadingRowSectionBinding.inflate(inflater, parent, false)
        return LoadingViewHolder(binding)
    }
}
