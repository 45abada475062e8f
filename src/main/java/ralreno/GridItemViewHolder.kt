/*
 * Sizes a grid cell to an even share of the screen width left after reservedWidth. updateItemWidth
 * does nothing unless a GridLayoutManager lays out the view.
 */
package ralreno

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class GridItemViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    private val screenWidth: Int
        get() = itemView.resources.displayMetrics.widthPixels

    private val itemWidth: Int
        get() = (screenWidth - reservedWidth) / spanCount

    private val isGridItem: Boolean
        get() = itemView.layoutParams is GridLayoutManager.LayoutParams

    abstract fun setItemWidth(width: Int)

    open val spanCount: Int
        get() = 2

    abstract val reservedWidth: Int

    protected fun updateItemWidth(){
        if(!isGridItem){
            return
        }
        setItemWidth(itemWidth)
    }
}
