/*
 * Section row of the release details list. It shows a title, an optional subtitle and an optional
 * action button wired to play-all.
 */
package app.release.holders

import androidx.recyclerview.widget.RecyclerView
import app.detail.model.DataBindable
import app.detail.model.ReleaseDetailsItem
import app.detail.model.ReleaseDetailsListener
import app.detail.model.SectionData
import app.util2.setTextOrHide
import app.databinding.ReleaseSectionItemBinding

class FooterViewHolder(
    private val binding: ReleaseSectionItemBinding,
    private val listener: ReleaseDetailsListener
) : RecyclerView.ViewHolder(binding.root), DataBindable {

    override fun bind(data: ReleaseDetailsItem) {
        data as SectionData
        binding.textTitle.setText(data.title)
        binding.textDuration.setTextOrHide(data.subtitle)
        binding.buttonAction.setTextOrHide(data.actionTitle)

        // The listener is attached on every bind whatever actionTitle holds, and it always calls
        // play-all rather than any section-specific action.
        binding.buttonAction.setOnClickListener {
            listener.onPlayAll()
        }
    }
}
