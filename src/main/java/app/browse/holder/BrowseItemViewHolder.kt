/*
 * Base holder for browse rows; bind receives a generic SearchItem plus a SearchListener for row
 * actions.
 */
package app.browse.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import search.adapter.SearchItem
import search.adapter.SearchListener

abstract class BrowseItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(data: SearchItem, listener: SearchListener)
}
