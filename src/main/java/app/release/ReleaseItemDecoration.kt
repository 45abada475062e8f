package app.release

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import net.bravatec.livephish.R

/**
 * Adapter decoration to give release items proper margins.
 *
 * The first and last column have different margins compared to the other
 * columns.
 */
class ReleaseItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View,
                                parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Neighbouring items each add xMargin, so the gap between two columns is twice xMargin.
        val xMargin = view.resources.getDimensionPixelSize(R.dimen.spacing_mini)

        val isFirst = parent.getChildAdapterPosition(view) == 0
        // With a single item, both isFirst and isLast hold, so it gets the side margin on both
        // edges.
        val isLast = parent.getChildAdapterPosition(view) == state.itemCount - 1

        outRect.left = when (isFirst) {
            false -> xMargin
            true -> view.resources.getDimensionPixelSize(R.dimen.margin_side)
        }

        outRect.right = when (isLast) {
            false -> xMargin
            true -> view.resources.getDimensionPixelSize(R.dimen.margin_side)
        }
    }
}
