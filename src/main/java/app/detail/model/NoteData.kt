/*
 * Detail-list row holding one plain note string to show.
 */
package app.detail.model

data class NoteData(val note: String): ReleaseDetailsItem()
