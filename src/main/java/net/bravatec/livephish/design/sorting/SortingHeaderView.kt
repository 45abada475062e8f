package net.bravatec.livephish.design.sorting

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The row above a sortable list: it names the current sort order, and a tap on it asks for
 * another.
 */
class SortingHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val titleView = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    val title: CharSequence
        get() = titleView.text

    fun setSortingTitle(title: CharSequence) {
        titleView.text = title
    }

    fun setOnSortClickListener(listener: () -> Unit) {
        setOnClickListener { listener() }
    }
}
