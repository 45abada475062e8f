/*
 * Wraps an inflated layout holding a play button and a watch button, and lets callers set their
 * click listeners and show or hide each one. Hiding the watch button also hides the spacing before
 * it and gives the play button a standalone margin on both sides. Showing it sets those side
 * margins back to zero.
 */
package net.bravatec.livephish.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.databinding.ReleaseActionsPanelBinding
import net.bravatec.livephish.R

class ReleaseActionsPanel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Inflating with attachToRoot set to true adds the layout as a child of this FrameLayout, so
     * nothing else needs to add it.
     */
    private val binding = ReleaseActionsPanelBinding.inflate(LayoutInflater.from(context), this, true)

    fun setPlayOnClickListener(listener: View.OnClickListener) {
        binding.playButton.setOnClickListener(listener)
    }

    fun setPlayVisible(isVisible: Boolean) {
        binding.playButton.isVisible = isVisible
    }

    fun setWatchOnClickListener(listener: View.OnClickListener) {
        binding.watchButton.setOnClickListener(listener)
    }

    fun setWatchVisible(isVisible: Boolean) {
        binding.apply {
            videoSpacing.isVisible = isVisible
            watchButton.isVisible = isVisible

            // The safe cast means that if the play button's params carry no margins, its margins
            // are simply left as they are.
            val marginParams = playButton.layoutParams as? ViewGroup.MarginLayoutParams
            // Both sides use the same dimension, and the top and bottom margins are kept
            // unchanged.
            val marginLeft =
                if (isVisible) 0 else resources.getDimensionPixelSize(R.dimen.actions_panel_margin_standalone)
            val marginRight =
                if (isVisible) 0 else resources.getDimensionPixelSize(R.dimen.actions_panel_margin_standalone)

            marginParams?.let {
                it.setMargins(marginLeft, marginParams.topMargin, marginRight, marginParams.bottomMargin)
                // Assigning the params back requests a new layout, so the changed margins take
                // effect.
                playButton.layoutParams = it
            }
        }
    }
}
