/*
 * Plain note row that sets the note text of a NoteData item; binding any other item type throws
 * ClassCastException.
 */
package app.release.holders

import androidx.recyclerview.widget.RecyclerView
import app.detail.model.DataBindable
import app.detail.model.NoteData
import app.detail.model.ReleaseDetailsItem
import app.databinding.ItemReleaseNoteBinding

class TextViewHolder(
    private val binding: ItemReleaseNoteBinding
) : RecyclerView.ViewHolder(binding.root), DataBindable {

    override fun bind(data: ReleaseDetailsItem) {
        data as NoteData
        binding.textNote.setText(data.note)
    }
}
