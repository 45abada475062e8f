/*
 * Pushes only the item at adapter position 0 down by the given dimension resource and leaves every
 * other item's offsets as the base class set them.
 */
package ralreno

import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

class TopMarginDecoration(@DimenRes private val marginResId: Int): RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        if(parent.getChildAdapterPosition(view) == 0){
            outRect.top = view.resources.getDimensionPixelSize(marginResId)
        }
    }
}
