/*
 * Turns a MediaItem into a playable Uri by trying sources in a fixed order: a local downloaded
 * file, then a paid subscriber stream link, then a failure for containers that are not permitted,
 * and finally a free stream link. The two network paths wrap BackendHelper callbacks in
 * suspendCoroutine. Each of their callbacks resumes the continuation once, with a parsed Uri or
 * with Uri.EMPTY. Storage lookups run on Dispatchers.IO. Caught failures are logged and returned
 * as Uri.EMPTY, while a container that is not permitted throws
 * FailedStreamLinkResolutionException.
 */
package media

import android.content.Context
import android.net.Uri
import android.os.Environment
import app.common.LogoutHandler
import app.core.ErrorAction
import app.playback.media.getContainerId
import app.playback.media.isAvailableForSubscribers
import app.playback7.PlaybackAccess
import app.preferences.UserPreferences
import logging.Logger
import com.android.volley.AuthFailureError
import com.android.volley.VolleyError
import com.google.android.exoplayer2.MediaItem
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.bravatec.livephish.backend.BackendHelper
import net.bravatec.livephish.backend.DefaultBackendHelperCallback
import net.bravatec.livephish.backend.VolleyUserTokenProvider
import net.bravatec.livephish.backend.apimodel.data.PlayerResponse
import net.bravatec.livephish.backend.apimodel.data.SubPlayerResponse
import net.bravatec.livephish.core.OfflineLibraryManager
import net.bravatec.livephish.playback.error.FailedStreamLinkResolutionException
import net.bravatec.livephish.player.StreamUrlException
import java.io.File
import subscription.provider.SubscriptionProvider

/**
 * Keeps no mutable state of its own, so each resolution reads the download store, subscription and
 * permissions afresh.
 */
class StreamLinkProvider(
  private val context: Context,
  private val localPlayListsController: OfflineLibraryManager,
  private val streamingPermissions: PlaybackAccess,
  private val userStorage: UserPreferences,
  private val refreshTokenProvider: VolleyUserTokenProvider,
  private val subscriptionProvider: SubscriptionProvider,
  private val appLogoutHandler: LogoutHandler
) : app.streaming.StreamLinkProvider {


  /**
   * The player entry point always passes isBeingDownloaded = false, so the paid path requests a
   * streaming link rather than a download link.
   */
  override suspend fun resolveUri(mediaItem: MediaItem): Uri {
    return provideStreamLink(mediaItem, false)
  }

  /**
   * Resolves the stream url for [mediaItem].
   *
   * @param isBeingDownloaded Indicates that the requested track is
   * currently being downloaded.
   */
  suspend fun provideStreamLink(
    mediaItem: MediaItem,
    isBeingDownloaded: Boolean
  ): Uri {
    val mediaId = mediaItem.mediaId
    val containerId = mediaItem.mediaMetadata.getContainerId()
    // Branch order matters: a downloaded track plays locally even for subscribers, and subscribers
    // never reach the container permission check. For example, a non-subscriber with a container
    // that is not permitted throws before any network call.
    return when {

      // Downloaded tracks are played from local storage
      isDownloaded(mediaId) -> getDownloadedMediaUrl(mediaId)
      // Subscribers get the paid stream link
      hasActiveSubscription() -> {
        getPaidMediaUrl(mediaId, isBeingDownloaded)
      }
      // Check if container can be streamed or fail
      !isStreamPermitted(containerId) -> {
        throwUnplayable(mediaItem = mediaItem, isBeingDownloaded = isBeingDownloaded)
      }
      else -> getFreeMediaUrl(mediaId, containerId)
    }
  }

  private suspend fun getDownloadedMediaUrl(mediaId: String): Uri {
    // Any exception from the file name lookup is logged and yields Uri.EMPTY instead of
    // propagating to the player.
    return withContext(Dispatchers.IO) {
      try {
        val name = localPlayListsController.getLocalFileName(mediaId)
        Uri.fromFile(File(context.getExternalFilesDir(Environment.DIRECTORY_MUSIC), name))
      } catch (e: Exception) {
        Logger.error(e, "Failed to get download url, media id: $mediaId")
        Uri.EMPTY
      }
    }
  }

  private suspend fun getFreeMediaUrl(
    mediaId: String,
    containerId: String
  ): Uri {
    // Suspends until PlayerCallback resumes it. mediaId must be numeric, because toInt() throws
    // NumberFormatException before the request is sent.
    return suspendCoroutine { continuation ->
      BackendHelper.getPlayer(
        context, this, mediaId.toInt(), "0",
        streamingPermissions.getContainerPath(containerId), PlayerCallback(continuation), refreshTokenProvider
      )
    }
  }

  private suspend fun getPaidMediaUrl(mediaId: String, isBeingDownloaded: Boolean): Uri {
    // Suspends until one of the two lambdas resumes it: success goes through
    // handleSubPlayerResponse, and an error runs the auth check and then resumes with Uri.EMPTY.
    return suspendCoroutine { continuation ->
      BackendHelper.getSubPlayerSubscriber(
        context, this, mediaId,
        userStorage.userGuid,
        subscriptionProvider.getSubscription(),
        streamingPermissions.resolvePlatformId(0, isBeingDownloaded),
        isBeingDownloaded,
        { subPlayerResponse ->
          handleSubPlayerResponse(mediaId, subPlayerResponse, continuation)
        },
        { error ->
          handleAuthError(error)
          // Runs after handleAuthError, so logout listeners are notified before the caller
          // receives Uri.EMPTY.
          onFetchUrlError(error, "paid media", continuation)
        })
    }
  }

  private fun handleAuthError(error: VolleyError?) {
    // Only authentication failures notify logout listeners, passing the UPGRADE action name;
    // onFetchUrlError just logs other Volley errors.
    if (error is AuthFailureError) {
      appLogoutHandler.notifyListeners(ErrorAction.UPGRADE.toString())
    }
  }

  private fun onFetchUrlError(
    error: VolleyError,
    source: String,
    continuation: Continuation<Uri>
  ) {
    Logger.error(error, "Failed to fetch url for $source")
    // Network failures do not throw, so the suspended caller gets Uri.EMPTY rather than an
    // exception.
    continuation.resume(Uri.EMPTY)
  }

  private fun throwUnplayable(
    mediaItem: MediaItem,
    isBeingDownloaded: Boolean
  ): Nothing {
    val message = "Unable to play media ${mediaItem.mediaId} " +
      "from ${mediaItem.mediaMetadata.getContainerId()}, " +
      "for subs: ${mediaItem.mediaMetadata.isAvailableForSubscribers()}, " +
      "is being downloaded: $isBeingDownloaded"
    // The exception is logged and then a new instance is thrown, so the logged and thrown objects
    // differ but carry the same message.
    Logger.error(FailedStreamLinkResolutionException(message), message)
    throw FailedStreamLinkResolutionException(message)
  }

  private fun handleSubPlayerResponse(
    mediaId: String,
    subPlayerResponse: SubPlayerResponse,
    continuation: Continuation<Uri>
  ) {
    subPlayerResponse.streamLink
      .let {
        // A null link and an empty link both log a StreamUrlException, which is never thrown, and
        // then resume with Uri.EMPTY.
        if (it.isNullOrEmpty()) {
          val message = "Fetched url is empty for media id=$mediaId"
          Logger.error(
            StreamUrlException(message),
            message
          )
          continuation.resume(Uri.EMPTY)
        } else {
          continuation.resume(Uri.parse(it))
        }
      }
  }

  // A track state of 8 marks a completed download
  private suspend fun isDownloaded(mediaId: String) =
    withContext(Dispatchers.IO) {
      localPlayListsController.getTrackState(mediaId).status == 8
    }

  /**
   * The result comes from isContainerDownloading for the container; false sends provideStreamLink
   * to throwUnplayable.
   */
  private fun isStreamPermitted(
    containerId: String
  ) = streamingPermissions.isContainerDownloading(containerId)

  /**
   * Reads the subscription on each call, and getPaidMediaUrl reads it again when it builds the
   * request.
   */
  private fun hasActiveSubscription() = subscriptionProvider.getSubscription().isActive()

  /**
   * An inner class, so it can call the outer onFetchUrlError; it bridges the free-stream callback
   * API to the suspended getFreeMediaUrl.
   */
  inner class PlayerCallback(
    private val continuation: Continuation<Uri>
  ) : DefaultBackendHelperCallback<PlayerResponse>() {

    override fun onSuccess(response: PlayerResponse?) {
      // A null response or a null url falls back to Uri.EMPTY, while any non-null url string, even
      // an empty one, goes to Uri.parse.
      val uri = response?.response
        ?.url
        ?.let(Uri::parse) ?: Uri.EMPTY
      continuation.resume(uri)
    }

    public override fun onVolleyError(error: VolleyError) {
      // The base handler runs first, then the continuation resumes with Uri.EMPTY. This path skips
      // handleAuthError, so auth failures on free streams do not notify logout listeners.
      super.onVolleyError(error)
      onFetchUrlError(error, "free media", continuation)
    }
  }


}
