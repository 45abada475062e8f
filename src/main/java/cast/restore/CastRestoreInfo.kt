package cast.restore

import com.google.android.exoplayer2.MediaItem

/**
 * Original and active items are matched by mediaId when they are prepared.
 */
data class CastRestoreInfo(
	/**
	 * The unshuffled list of all media items in the queue.
	 */
	val originalMediaItems: List<MediaItem>,
	/**
	 * The list of media items to add to the active play queue.
	 */
	val activeMediaItems: List<MediaItem>,
	val isShuffled: Boolean
)
