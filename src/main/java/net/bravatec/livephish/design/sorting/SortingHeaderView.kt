package net.bravatec.livephish.design.sorting

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The header row above a sorted list (the artist videos screen), where the sorting controls sit.
 */
class SortingHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
