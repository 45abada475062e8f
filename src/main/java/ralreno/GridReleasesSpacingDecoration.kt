/*
 * Spaces grid cells: every decorated cell gets a large bottom gap. The first column gets half the
 * side margin on its right and every other column gets half on its left, so the first column and
 * its neighbour end up a full side margin apart.
 */
package ralreno

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.bravatec.livephish.R

class GridReleasesSpacingDecoration(resources: Resources, private val shouldDecorateViewType: (Int) -> Boolean = {true}): RecyclerView.ItemDecoration() {

    private val sideMargin = resources.getDimensionPixelSize(R.dimen.margin_side)
    private val halfSideMargin = sideMargin / 2
    private val largeSpacing = resources.getDimensionPixelSize(R.dimen.spacing_large)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val p = parent.getChildAdapterPosition(view)
        // Views without an adapter position, views in a list without an adapter, and views whose
        // type the predicate rejects keep zero offsets; by default the predicate accepts every
        // type.
        if(p == RecyclerView.NO_POSITION || parent.adapter?.getItemViewType(p)?.let { shouldDecorateViewType(it)} != true){
            return
        }
        // Views whose layout params are not grid params are treated as not in the first column.
        val isFirstColumn = (view.layoutParams as? GridLayoutManager.LayoutParams)?.spanIndex == 0
        outRect.left = if(isFirstColumn) 0 else halfSideMargin
        outRect.right = if(isFirstColumn) halfSideMargin else 0
        outRect.bottom = largeSpacing
    }
}
