/*
 * Binds an action-button item to its text and icon and reports clicks as section selections.
 */
package app.sections

import android.view.View
import app.databinding.ItemActionButtonBinding
import feed.ActionButtonData
import feed.ViewItem
import ui.holder.BaseViewHolder

class SectionViewHolder(private val binding: ItemActionButtonBinding,
                        private val listener: SectionListener
) : BaseViewHolder(binding.getRoot()) {

    /**
     * The item must be an ActionButtonData, or the cast throws ClassCastException; the click
     * handler reuses the same item to pass on its section.
     */
    override fun bind(data: ViewItem) {
        val buttonData = data as ActionButtonData
        binding.text.setText(buttonData.title)
        binding.icon.setImageResource(buttonData.icon)

        binding.root.setOnClickListener { v: View? -> listener.onSectionSelected((data as ActionButtonData).section) }
    }
}
