/*
 * Builds a playable ExoPlayer MediaItem for a subscription video-on-demand container. load reads
 * the VideoPlayerConfig from the argument Bundle. It fetches the container details and then the
 * stream URL for the container's svodSkuId, waiting on each with blockingGet, and passes both to
 * buildMediaItem. buildMediaItem turns the container into standard MediaMetadata, adds
 * app-specific fields through chained extension setters, and uses the stream URL as the item's
 * URI. getCached only looks up the cache map by container id.
 */
package app.video.load

import android.os.Bundle
import androidx.core.net.toUri
import app.account.ContainerApi
import app.account.PlaybackRepository
import app.common.getParcelableCompat
import app.di3.ConfigModule
import app.playback.media.setAvailableForSubscribers
import app.playback.media.setBusinessModel
import app.playback.media.setContainerId
import app.playback.media.setDateCreated
import app.playback.media.setDuration
import app.playback.media.setPerformanceDate
import app.playback.media.setSkuId
import app.playback.media.setVenueCity
import app.playback.media.setVenueName
import app.playback.media.setVenueState
import app.playback.media.setVideo
import app.playback.media.setVideoChaptersHolder
import app.playback.media.setVideoQuality
import app.playback.media.setVideoType
import app.playback7.ReleaseContainer
import app.playback.model.PlayableItem
import app.telemetry.enums.StreamType
import app.util2.DateUtils
import app.util2.joinWithComma
import app.video.VideoChapter
import app.video.VideoChaptersHolder
import app.video.VideoPlayerConfig
import app.video.loader.StreamLoader
import app.video.util.label
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import net.bravatec.livephish.backend.apimodel.containers.ContainerLong
import net.bravatec.livephish.playback.error.EmptyStreamLinkException
import subscription.provider.SubscriptionProvider

class SvodLoaderStrategy(
    private val svodRepository: ContainerApi,
    private val playbackRepository: PlaybackRepository,
    private val subscriptionProvider: SubscriptionProvider
) : StreamLoader {

    /**
     * Keyed by container id, which is the same key getCached reads; a plain HashMap with no
     * synchronization of its own.
     */
    private val cache: MutableMap<String, MediaItem> = HashMap()

    override fun getCached(args: Bundle): MediaItem? {
        val config = args.getParcelableCompat("KEY_VIDEO_CONFIG", VideoPlayerConfig::class.java)
        // Returns null, rather than throwing as load does, when the Bundle has no config or the
        // config has no container id.
        return config?.containerId?.let(cache::get)
    }

    override suspend fun load(args: Bundle): MediaItem {
        val config = args.getParcelableCompat("KEY_VIDEO_CONFIG", VideoPlayerConfig::class.java)
            ?: throw IllegalArgumentException("Missing config")

        val containerId = config.containerId
            ?: throw IllegalArgumentException("Empty container id")

        // The container details must come first, because the stream request below needs
        // container.svodSkuId from them.
        val container = svodRepository
            .getContainerDetails(containerId, true)
            .blockingGet()

        val streamUrl = playbackRepository
            .getStreamUrl(containerId, container.svodSkuId)
            .blockingGet()

        // An empty URL is rejected here, so no MediaItem is ever built with a blank URI.
        if (streamUrl.isEmpty()) {
            throw EmptyStreamLinkException()
        }

        return buildMediaItem(container, streamUrl)
    }

    private fun buildMediaItem(container: ContainerLong, streamUrl: String): MediaItem {
        // Null when the container has no picture or the picture has no url, which leaves the
        // artwork URI below null.
        val posterUrl = container.pic?.url?.let { ConfigModule.imageHost("https://s3.amazonaws.com/static.example") + it }
        val videoChapters = container.videoChapters
            .map { VideoChapter(it.name, it.time.toLong()) }
            .toList()

        // Only an active subscription gives Subscription; every other result falls through to
        // Free.
        val businessModel = when (subscriptionProvider.subscription.isActive()) {
            true -> ReleaseContainer.BusinessModel.Subscription
            else -> ReleaseContainer.BusinessModel.Free
        }

        // Order matters: a container that has both a Sony 360 format and an HD format is labeled
        // Sony360, because that branch is tested first.
        val videoQuality = when {
            container.hasSony360VOD -> PlayableItem.AudioQuality.Sony360
            container.hasHdFormat() -> PlayableItem.AudioQuality.Hd
            else -> PlayableItem.AudioQuality.Sd
        }

        // The display line lists the formatted date, venue name, city and state, in that order.
        val description = joinWithComma(listOf(
            DateUtils.formatMonthDayYear(container.date),
            container.venueName,
            container.venueCity,
            container.venueState
        ))

        // Standard fields are built first; the app-specific fields are then chained onto the built
        // metadata.
        val metadata = MediaMetadata
            .Builder()
            .setArtist(container.artistName)
            .setTitle(container.containerTitle)
            .setDisplayTitle(description)
            .setArtworkUri(posterUrl?.toUri())
            .build()

        val mediaMetadata = metadata
            .setVideo()
            .setContainerId(container.containerID)
            .setAvailableForSubscribers(container.isInSubscriptionProgram)
            .setVenueName(container.venueName)
            .setVenueCity(container.venueCity)
            .setVenueState(container.venueState)
            .setPerformanceDate(container.date)
            .setDateCreated(DateUtils.parseDate(container.dateCreated))
            .setDuration(container.duration * 1000L)
            .setSkuId(container.svodSkuId)
            .setVideoType(StreamType.VideoOnDemand.label())
            .setVideoQuality(videoQuality)
            .setBusinessModel(businessModel)
            .setVideoChaptersHolder(VideoChaptersHolder(videoChapters))

        // Unlike the webcast loader, no live configuration is set here; the item carries only the
        // URI and the enriched metadata.
        return MediaItem
            .Builder()
            .setUri(streamUrl)
            .setMediaMetadata(mediaMetadata)
            .build()
    }
}
