/*
 * Switches a status overlay between hidden, content, empty-data and error states by toggling the
 * visibility of the container and its three child layouts. Each public method sets all four, so
 * only the last call decides what shows.
 */
package net.bravatec.livephish.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.databinding.OtherwiseScreenStatusLayoutBinding
import app.util.setTextOrHide
import net.bravatec.livephish.R

class GeneralScreenStatusView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding =
        OtherwiseScreenStatusLayoutBinding.inflate(LayoutInflater.from(context), this,true)

    fun hide() {
        visibility = GONE
        binding.noInternetLayout.visibility = GONE
        binding.unexpectedErrorLayout.visibility = GONE
        binding.emptyDataLayout.visibility = GONE
    }

    /**
     * This shows the empty-data layout and hides the other two; no separate loading layout is
     * touched.
     */
    fun showLoading() {
        visibility = VISIBLE
        binding.noInternetLayout.visibility = GONE
        binding.unexpectedErrorLayout.visibility = GONE
        binding.emptyDataLayout.visibility = VISIBLE
    }

    fun showTextStatus(title: String, subtitle: String, showIcon: Boolean = true) {
        // Reuses showLoading to make the empty-data layout visible, then fills in its icon, title
        // and subtitle.
        showLoading()
        binding.emptyDataIcon.isVisible = showIcon
        binding.emptyDataTitle.setTextOrHide(title)
        binding.emptyDataSubtitle.setTextOrHide(subtitle)
    }

    fun showContent() {
        // The container stays visible while all three status layouts are gone.
        visibility = VISIBLE
        binding.noInternetLayout.visibility = GONE
        binding.unexpectedErrorLayout.visibility = GONE
        binding.emptyDataLayout.visibility = GONE
    }

    fun showDefaultError() {
        showErrorResources(
            R.string.error,
            R.string.communication_breakdown_compound
        )
    }

    fun showErrorResources(titleResId: Int, subTitleResId: Int) {
        visibility = VISIBLE

        // Resource ids of zero or below fall back to the defaults, so showErrorResources(0, 0)
        // gives the same texts as showDefaultError.
        binding.unexpectedErrorTitle.setText(if (titleResId <= 0) R.string.error else titleResId)
        binding.unexpectedErrorSubTitle.setText(if (subTitleResId <= 0) R.string.communication_breakdown_compound else subTitleResId)

        binding.noInternetLayout.visibility = GONE
        binding.unexpectedErrorLayout.visibility = VISIBLE
        binding.emptyDataLayout.visibility = GONE
    }
}
