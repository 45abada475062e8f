/*
 * Decides whether two rows at matching positions show the same content, so the list redraws only
 * rows that changed. Items of different subtypes never match.
 */
package app.detail.model

import app.list.ItemDiffCallback

internal class ReleaseDetailsDiffCallback(
    oldList: List<ReleaseDetailsItem>,
    newList: List<ReleaseDetailsItem>
) : ItemDiffCallback<ReleaseDetailsItem>(oldList, newList) {

    override fun areContentsEqual(oldItem: ReleaseDetailsItem, newItem: ReleaseDetailsItem): Boolean {
        return when {
            // Placeholders carry nothing to compare, so two of them always count as unchanged.
            oldItem is Placeholder && newItem is Placeholder -> {
                true
            }
            oldItem is SectionData && newItem is SectionData -> {
                oldItem == newItem
            }
            oldItem is TrackData && newItem is TrackData -> {
                // Only id and trackState are compared, so changes to other TrackData fields will
                // not redraw the row.
                oldItem.id == newItem.id && oldItem.trackState == newItem.trackState
            }
            oldItem is NoteData && newItem is NoteData -> {
                oldItem.note == newItem.note
            }
            oldItem is ReviewData && newItem is ReviewData -> {
                oldItem == newItem
            }
            // Only the release id is compared, so a changed index alone, say 2 to 5 with the same
            // release, counts as unchanged.
            oldItem is RecommendationData && newItem is RecommendationData -> {
                oldItem.releaseData.id == newItem.releaseData.id
            }
            else -> {
                false
            }
        }
    }
}
