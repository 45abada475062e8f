/*
 * Turns receiver JSON, the local queue and the remote current item into restore info, or null.
 */
package cast.restore

import com.google.android.exoplayer2.MediaItem
import com.google.android.gms.cast.MediaQueueItem
import org.json.JSONObject

interface RestoreInfoProvider {
	suspend fun loadRestoreInfo(
		restoreInfo: JSONObject,
		lastKnownExposedItems: List<MediaItem>,
		currentRemoteItem: MediaQueueItem?
	): CastRestoreInfo?
}
