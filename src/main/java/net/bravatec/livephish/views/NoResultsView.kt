/*
 * Shows a no-results state with an icon, a title and an optional description, in one of two fixed
 * variants. The icon for the plain no-results variant comes from an XML attribute read once at
 * construction.
 */
package net.bravatec.livephish.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.databinding.ViewNoResultsBinding
import app.util.setTextOrHide
import net.bravatec.livephish.R

class NoResultsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = ViewNoResultsBinding.inflate(LayoutInflater.from(context), this, true)

    companion object {
        const val DEFAULT_COUNT = 3
    }

    private var icon: Drawable? = null

    init {
        val array = context.obtainStyledAttributes(attrs, net.bravatec.livephish.R.styleable.NoResultsView, defStyleAttr, defStyleRes)

        with(array) {
            // Kept for showNoResults; the array is recycled right after.
            icon = getDrawable(2)
        }

        array.recycle()
    }

    fun showMinimumCharacters() {
        // Uses a fixed drawable instead of the attribute icon, and adds a description.
        updateContent(
            icon = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.ic_search_char_limit),
            title = context.getString(R.string.minimum_characters_required),
            description = context.getString(R.string.minimum_characters_required_description),
        )
    }

    fun showNoResults() {
        // No description is passed, so updateContent hands null to setTextOrHide for it.
        updateContent(
            icon = this.icon,
            title = context.getString(R.string.no_results_found),
        )
    }

    private fun updateContent(
        icon: Drawable? = null,
        title: String? = null,
        description: String? = null,
        backgroundColor: Int? = null
    ): Unit? {
        binding.ivStateView.setImageDrawable(icon)
        binding.tvTitle.setTextOrHide(title)
        binding.tvDescription.setTextOrHide(description)

        // Returns null when no background color is given, which is the case for both callers, so
        // the layout's background stays as it is.
        return backgroundColor?.let { binding.noResultsLayout.setBackgroundColor(it) }
    }
}
