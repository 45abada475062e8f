/*
 * Binds one top-song row's title and combined artist and subtitle text, and forwards clicks to the
 * listener with the item and the full list.
 */
package top.songs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TopSongItemBinding
import app.util2.StringUtils

class TopSongViewHolder(
        private val binding: TopSongItemBinding,
        private val listener: TopSongListener
) : RecyclerView.ViewHolder(binding.root) {


    fun bind(data: TopSongData, allData: List<TopSongData>) {

        binding.textTitle.text = data.title

        binding.textSubtitle.text = StringUtils.joinWithComma(listOf(data.artistName, data.subtitle))

        // Each bind sets a new click listener, replacing the one left from the row's previous
        // item.
        binding.root.setOnClickListener { view -> dispatchClick(data, allData, view) }
    }


    private fun dispatchClick(data: TopSongData, allData: List<TopSongData>, view: View) {

        listener.onTopSongClicked(data, allData)
    }


}
