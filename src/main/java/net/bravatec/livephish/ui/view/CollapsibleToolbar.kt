/*
 * Drives a MotionLayout transition from the scroll offset of its parent AppBarLayout, registering
 * as offset listener only while attached and only when its direct parent is an AppBarLayout.
 */
package net.bravatec.livephish.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.motion.widget.MotionLayout
import com.google.android.material.appbar.AppBarLayout

internal class CollapsibleToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MotionLayout(context, attrs, defStyleAttr), AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // Maps the offset to progress from 0 to 1: with totalScrollRange 300, offset -150 gives
        // 0.5; a null bar divides by 1.
        progress = -verticalOffset / (appBarLayout?.totalScrollRange?.toFloat() ?: 1f)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (parent as? AppBarLayout)?.addOnOffsetChangedListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        (parent as? AppBarLayout)?.removeOnOffsetChangedListener(this)
    }
}
