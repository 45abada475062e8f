package listing

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import app.container.TitledItem
import app.databinding.CatalogSongItemBinding

/**
 * The rows of a browse list of titled items (the songs of a letter group): one title per row.
 */
class TitledItemAdapter(
    context: Context?,
    private val items: List<TitledItem>
) : BaseAdapter() {

    private val inflater = LayoutInflater.from(context)

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): TitledItem = items[position]

    override fun getItemId(position: Int): Long = items[position].id.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val binding = convertView?.let { CatalogSongItemBinding.bind(it) }
            ?: CatalogSongItemBinding.inflate(inflater, parent, false)
        binding.title.text = items[position].title
        return binding.root
    }
}
