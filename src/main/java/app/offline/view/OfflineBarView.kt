/*
 * Offline bar view that starts hidden. With the flag set, show reveals the open-downloads button
 * and aligns the text to the start; otherwise it hides the button and centers the text. The
 * button's click action is supplied separately through setOpenDownloadsListener, so showing the
 * button does nothing on tap until a listener is set.
 */
package app.offline.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.databinding.OfflineBarViewBinding

class OfflineBarView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), OfflineBar {

    private val binding = OfflineBarViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Stays hidden until show is called.
        binding.root.isVisible = false
    }

    /**
     * Builds wrap-width, match-height frame params, where gravity sets the child's placement
     * inside its parent.
     */
    private fun createLayoutParams(gravity: Int) : LayoutParams {
        return LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, gravity)
    }

    fun setOpenDownloadsListener(action: () -> Unit) {
        binding.openDownloads.setOnClickListener {
            action.invoke()
        }
    }

    override fun show(canOpenDownloads: Boolean) {
        binding.root.isVisible = true

        binding.openDownloads.isVisible = canOpenDownloads
        binding.offlineText.setLayoutParams(createLayoutParams(if (canOpenDownloads) Gravity.START else Gravity.CENTER))
    }

    override fun hide() {
        binding.root.isVisible = false
    }
}
