/*
 * Base view holder whose bind receives a generic ViewItem for subclasses to cast.
 */
package ui.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import feed.ViewItem

abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(data: ViewItem)
}
