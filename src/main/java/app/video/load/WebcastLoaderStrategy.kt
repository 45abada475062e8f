/*
 * Builds an ExoPlayer MediaItem for a webcast, live or not, using the user's stash of passes. load
 * reads the VideoPlayerConfig from the Bundle and finds the webcast whose pass id matches the
 * container id. It then requests the video URL for that webcast's skuId and passes everything to
 * buildMediaItem. Both backend calls use callbacks, so each is wrapped in suspendCoroutine and
 * load awaits them in sequence. buildMediaItem attaches the metadata, a business model and a live
 * playback offset.
 */
package app.video.load

import android.content.Context
import android.os.Bundle
import androidx.core.net.toUri
import app.common.getParcelableCompat
import app.common.ErrorMessage
import app.core.ErrorHandler
import app.core.ValueCallback
import app.catalog2.Webcast
import app.playback.media.setBusinessModel
import app.playback.media.setContainerId
import app.playback.media.setDateCreated
import app.playback.media.setDuration
import app.playback.media.setLiveWebcast
import app.playback.media.setPerformanceDate
import app.playback.media.setSkuId
import app.playback.media.setVenueCity
import app.playback.media.setVenueName
import app.playback.media.setVenueState
import app.playback.media.setVideo
import app.playback.media.setVideoQuality
import app.playback.media.setWebcast
import app.playback7.ReleaseContainer
import app.playback.model.PlayableItem
import app.preferences.UserPreferences
import app.video.VideoPlayerConfig
import app.video.loader.StreamLoader
import com.android.volley.Response
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import net.bravatec.livephish.backend.BackendHelper
import net.bravatec.livephish.backend.apimodel.containers.UserStashResponse
import net.bravatec.livephish.backend.apimodel.data.VideoUrlResponse
import net.bravatec.livephish.core.CatalogRepository
import net.bravatec.livephish.playback.error.EmptyStreamLinkException

class WebcastLoaderStrategy(
    private val context: Context,
    private val coreController: CatalogRepository,
    private val userStorage: UserPreferences
) : StreamLoader {

    /**
     * Keyed by container id, which is the key getCached reads.
     */
    private var cache: MutableMap<String, MediaItem> = HashMap()

    override fun getCached(args: Bundle): MediaItem? {
        val config = args.getParcelableCompat("KEY_VIDEO_CONFIG", VideoPlayerConfig::class.java)
        // Returns null, not an exception, when the config or its container id is absent.
        return config?.containerId?.let(cache::get)
    }

    override suspend fun load(args: Bundle): MediaItem {
        val config = args.getParcelableCompat("KEY_VIDEO_CONFIG", VideoPlayerConfig::class.java)
            ?: throw IllegalArgumentException("Missing config")

        val containerId = config.containerId
            ?: throw IllegalArgumentException("Empty container id")

        // A stash with no matching pass yields null, which becomes an IllegalStateException here;
        // a failed stash request throws from loadWebcast itself.
        val webcast = loadWebcast(containerId)
            ?: throw IllegalStateException("No webcast found")

        val skuId = webcast.skuId
        // This runs only after loadWebcast resumes, because the skuId comes from the matched
        // webcast.
        val streamUrl = requestVideoUrl(containerId, skuId)
        return buildMediaItem(config, webcast, streamUrl)
    }

    private fun buildMediaItem(config: VideoPlayerConfig, webcast: Webcast, streamUrl: String): MediaItem {
        // Checked before any metadata work, so an empty fileURL from the backend fails at once
        // with EmptyStreamLinkException.
        if (streamUrl.isEmpty()) {
            throw EmptyStreamLinkException()
        }

        val videoQuality = if (webcast.isHd) {
            PlayableItem.AudioQuality.Hd
        } else {
            PlayableItem.AudioQuality.Sd
        }

        val metadata = MediaMetadata
            .Builder()
            .setArtist(webcast.artist)
            .setTitle(webcast.shareText)
            .setDisplayTitle(webcast.shareText)
            .setArtworkUri(webcast.imageUrl?.toUri())
            .build()

        val mediaMetadata = metadata
            .setVideo()
            .setWebcast()
            .setContainerId(config.containerId)
            .setDuration(webcast.duration * 1000L)
            .setVenueName(webcast.venueName)
            .setVenueCity(webcast.venueCity)
            .setVenueState(webcast.venueState)
            .setDateCreated(webcast.dateCreated)
            .setPerformanceDate(webcast.date)
            .setSkuId(webcast.skuId)
            .setVideoQuality(videoQuality)
            .setBusinessModel(businessModelOf(webcast))
            .apply {
                if (webcast.isLive) {
                    setLiveWebcast()
                }
            }

        // A minimum offset of 0 allows playback right at the live edge, while the 20,000 ms target
        // aims to play 20 seconds behind it.
        val liveConfiguration = MediaItem.LiveConfiguration.Builder()
            .setMinOffsetMs(0L)
            .setTargetOffsetMs(20_000L)
            .build()

        return MediaItem
            .Builder()
            .setUri(streamUrl)
            .setMediaMetadata(mediaMetadata)
            .setLiveConfiguration(liveConfiguration)
            .build()
    }

    private fun businessModelOf(webcast: Webcast): ReleaseContainer.BusinessModel {
        // Free is tested first, so a webcast flagged both free and subscription-only counts as
        // Free; a webcast with neither flag is Purchased.
        return when {
            webcast.isFreeWebcast -> ReleaseContainer.BusinessModel.Free
            webcast.isSubscriptionStreamOnly -> ReleaseContainer.BusinessModel.Subscription
            else -> ReleaseContainer.BusinessModel.Purchased
        }
    }

    private suspend fun requestVideoUrl(containerId: String, skuId: String): String {
        // Turns Volley's listener pair into a suspension: success resumes with fileURL, and
        // failure rethrows the Volley error at the await point in load.
        return suspendCoroutine { continuation ->
            BackendHelper.getVideoUrl(context, this,
                containerId, skuId,
                userStorage.userId,
                userStorage.userGuid,
                Response.Listener<VideoUrlResponse> { response ->
                    continuation.resume(response.fileURL)
                },
                Response.ErrorListener { error ->
                    continuation.resumeWithException(error)
                }
            )
        }
    }

    private suspend fun loadWebcast(containerId: String): Webcast? {
        return suspendCoroutine { continuation ->
            coreController.loadUserStash(this, false, true,
                object : ValueCallback<UserStashResponse> {
                    override fun onValue(value: UserStashResponse) {
                        // Matches on pass id; a null response, null passes or no match all give
                        // null, which load reports as a missing webcast.
                        val webcast = value.response?.passes?.firstOrNull { it.id == containerId }
                        continuation.resume(webcast?.toWebcast())
                    }
                },
                object : ErrorHandler {
                    override fun onError(errorMessage: ErrorMessage) {
                        // Any stash failure is replaced by this generic exception, so the
                        // ErrorMessage details are not passed on to the caller.
                        continuation.resumeWithException(IllegalStateException("No matching webcast"))
                    }
                }
            )
        }
    }
}
