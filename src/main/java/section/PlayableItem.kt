package section

import android.view.View
import app.databinding.ItemHeaderBinding
import feed.HeaderData
import feed.ViewItem
import ui.holder.BaseViewHolder

/**
 * The header row of a feed section: its title, an optional subtitle and "view all" when the
 * section holds more than its shelf shows.
 */
class PlayableItem(
    private val binding: ItemHeaderBinding,
    private val listener: SectionActionListener
) : BaseViewHolder(binding.root) {

    override fun bind(data: ViewItem) {
        val header = data as HeaderData
        binding.textHeaderTitle.setText(header.titleResId)
        binding.textHeaderSubtitle.text = header.subtitle?.text
        binding.textHeaderSubtitle.visibility = if (header.subtitle == null) View.GONE else View.VISIBLE
        binding.buttonHeaderViewAll.visibility = if (header.canViewAll) View.VISIBLE else View.GONE
        binding.buttonHeaderViewAll.setOnClickListener { listener.onViewAllClicked(header.section) }
    }
}
