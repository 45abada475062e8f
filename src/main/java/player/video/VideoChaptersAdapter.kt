/*
 * Shows video chapters, each with its start time and title, and marks at most one as selected.
 * setChapters replaces the whole list and clears the selection. After that, the selection moves
 * either by a row tap, which also calls the listener, or by selectChapter, which does not. Each
 * change of selection rebinds only the old row and the new row.
 */
package player.video

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import app.util2.StringUtils
import app.video.VideoChapter

import net.bravatec.livephish.R

class VideoChaptersAdapter : RecyclerView.Adapter<VideoChaptersAdapter.ChapterViewHolder>() {

    /**
     * The adapter's own copy: setChapters copies the elements in, so later edits to the caller's
     * list do not show here.
     */
    private val chapters: MutableList<VideoChapter> = mutableListOf()

    /**
     * Position in chapters of the highlighted row, or -1 when no row is selected; onBindViewHolder
     * compares each position against it.
     */
    private var selectedIndex: Int = -1

    override fun getItemCount(): Int {
        return chapters.size
    }

    class ChapterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val timeText: TextView = itemView.findViewById<TextView>(R.id.chapter_time)!!
        private val titleText: TextView = itemView.findViewById<TextView>(R.id.chapter_title)!!
        private val selectedIndicator: View = itemView.findViewById<View>(R.id.chapter_selected_indicator)!!

        fun bind(chapter: VideoChapter, isSelected: Boolean) {
            val timeString = StringUtils.formatDurationMillis(chapter.startTimeMs)
            timeText.text = timeString
            titleText.text = chapter.title
            selectedIndicator.isVisible = isSelected
        }
    }

    override fun onBindViewHolder(holder: ChapterViewHolder, position: Int) {
        val chapter = chapters[position]
        holder.bind(chapter, selectedIndex == position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChapterViewHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.video_chapter_item, parent, false)

        val holder = ChapterViewHolder(view)

        view.setOnClickListener {
            // NO_POSITION occurs while the row is being removed or its data awaits a layout pass,
            // so the tap is ignored then.
            val position = holder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) {
                return@setOnClickListener
            }
            val oldValue = selectedIndex
            val chapter = chapters[position]
            // The listener sees the chapter before selectedIndex moves. For example, with row 2
            // selected, a tap on row 5 passes chapters[5] to the listener, and then rows 2 and 5
            // rebind.
            listener?.invoke(chapter)
            selectedIndex = position

            if (oldValue != -1) {
                notifyItemChanged(oldValue)
            }
            notifyItemChanged(selectedIndex)
        }

        return holder
    }

    fun selectChapter(chapter: VideoChapter): Boolean {
        // indexOf matches by equals and returns the first match, or -1 when the chapter is not in
        // the list.
        val index = chapters.indexOf(chapter)
        // Returns false and rebinds nothing when that position is already selected.
        if (index == selectedIndex) {
            return false
        }
        val oldValue = selectedIndex
        selectedIndex = index
        // These are to deal with -1 index for "no selection"
        if (oldValue != -1) {
            notifyItemChanged(oldValue)
        }
        notifyItemChanged(selectedIndex)
        return true
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setChapters(chapters: List<VideoChapter>) {
        // List equality compares element by element, so sending the same chapters again keeps the
        // selection and skips the full rebind.
        if (this.chapters == chapters) {
            return
        }
        selectedIndex = -1
        this.chapters.clear()
        this.chapters.addAll(chapters)
        notifyDataSetChanged()
    }

    private var listener: ((VideoChapter) -> Unit)? = null

    fun setOnChapterSelectedListener(listener: (VideoChapter) -> Unit) {
        this.listener = listener
    }
}
