/*
 * Rebuilds the local play queue from state reported by a cast receiver. restore() registers one
 * callback for two message namespaces on the current cast session, then sends a status request.
 * Each reply is handled on an IO coroutine, which parses it, reads the receiver's current item on
 * the main thread and asks the delegate for a CastRestoreInfo. If the delegate throws or returns
 * null, the session is ended; otherwise the items are prepared and given to the queue manager on
 * the main thread. All launched coroutines share one Job that cancel() stops.
 */
package cast.restore

import android.content.Context
import logging.Logger
import com.google.android.exoplayer2.MediaItem
import com.google.android.gms.cast.CastDevice
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.SessionManager
import app.preparer.CompositeMediaItemPreparer
import player.queue.DefaultQueueManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import org.json.JSONObject

class CastRestoreManager(
	private val context: Context,
	private val defaultQueueManager: DefaultQueueManager,
	private val delegate: RestoreInfoProvider,
	private val mediaItemPreparer: CompositeMediaItemPreparer
) : CoroutineScope {
	private companion object {
		const val queueLoadNamespace = "urn:x-cast:queue.load"
		const val sessionStatusNamespace = "urn:x-cast:session.status"

		// Minimal non-empty JSON payload for the session status request
		val emptyJson: String = JSONObject().apply { put("", "") }.toString()
	}

	private val job = Job()
	/**
	 * Combines IO with the shared job, so coroutines launched from the callback are cancelled by
	 * cancel().
	 */
	override val coroutineContext: CoroutineContext
		get() = Dispatchers.IO + job

	private fun getCastSession(): SessionManager? {
		return CastContext.getSharedInstance(context).sessionManager
	}

	private suspend fun handleRestoreFailed() {
		withContext(Dispatchers.Main) {
			// Passing false ends the session without asking the receiver to stop playback.
			getCastSession()?.endCurrentSession(false)
			Logger.tag("Playback2Tag").i("Unable to restore cast media items")
		}
	}

	private suspend fun handleRestoreInfo(restoreInfo: String) {
		val json = JSONObject(restoreInfo)
		val currentRemoteItem = withContext(Dispatchers.Main) {
			getCastSession()?.currentCastSession?.remoteMediaClient?.currentItem
		}
		val castRestoreInfo = try {
			delegate.loadRestoreInfo(
				json,
				ArrayList(defaultQueueManager.items),
				currentRemoteItem
			)
		} catch (e: Exception) {
			Logger.tag("Playback2Tag").e(e, "Failed to get restore info")
			handleRestoreFailed()
			return
		}

		if (castRestoreInfo == null) {
			handleRestoreFailed()
		} else {
			withContext(Dispatchers.Main) {
				val preparedCastRestoreInfo = prepareRestoreInfo(castRestoreInfo)
				defaultQueueManager.restoreFromCast(preparedCastRestoreInfo)
			}
		}
	}

	private fun prepareRestoreInfo(castRestoreInfo: CastRestoreInfo): CastRestoreInfo {
		val preparedActiveMediaItems = mediaItemPreparer.prepareAll(castRestoreInfo.activeMediaItems.toMutableList())
		// Keyed by mediaId; if two prepared items share an id, the later one wins.
		val preparedItemsMap = preparedActiveMediaItems.toMutableList().associateBy { it.mediaId }

		// Update the originalMediaItems with the same prepared items that are on the active queue
		val preparedOriginalMediaItems = mutableListOf<MediaItem>()
		// Keeps the original order but only the ids present in the active list, using their
		// prepared copies: originals [a, b, c] with active [c, a] give [a, c].
		for (castOriginalMediaItem in castRestoreInfo.originalMediaItems) {
			val mediaItem = preparedItemsMap[castOriginalMediaItem.mediaId]
			if (mediaItem != null) {
				preparedOriginalMediaItems.add(mediaItem)
			}
		}

		return castRestoreInfo.copy(
			originalMediaItems = preparedOriginalMediaItems,
			activeMediaItems = preparedActiveMediaItems
		)
	}

	private val restoreCallback: (CastDevice, String, String) -> Unit = { device: CastDevice, namespace: String, message: String ->
		Logger.tag("Playback2Tag").d("Received cast $namespace message $message from ${device.friendlyName}")
		launch(Dispatchers.IO) {
			handleRestoreInfo(message)
		}
	}

	private fun registerCallbacks() {
		getCastSession()?.apply {
			currentCastSession?.apply {
				setMessageReceivedCallbacks(queueLoadNamespace, restoreCallback)
				setMessageReceivedCallbacks(sessionStatusNamespace, restoreCallback)
			}
		}
	}

	fun cancel() {
		job.cancel()
	}

	fun restore() {
		// Registered before the request is sent, so the reply has a handler when it arrives.
		registerCallbacks()
		Logger.tag("Playback2Tag").i("Restoring cast info")
		getCastSession()?.currentCastSession?.sendMessage(sessionStatusNamespace, emptyJson)
	}
}
