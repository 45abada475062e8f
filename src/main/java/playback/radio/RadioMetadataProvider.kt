/*
 * Rebuilds the current radio MediaItem from freshly fetched radio metadata and schedules the next
 * refresh for when the playing track should end. fetchCurrentMediaItem reads the current item on
 * Main to keep its path and stream URI, then fetches metadata and builds the new item.
 * computeDelayMillis derives the wait, and scheduleTimer replaces the single timer whose task
 * calls liveMetadataManager.requestUpdate(). release() cancels that timer.
 */
package playback.radio

import android.content.Context
import android.net.Uri
import androidx.core.net.toUri
import app.account.AuthTokenProvider
import app.catalog2.RadioMetadata
import app.playback.core.PlayerControl
import app.playback.media.getDuration
import app.playback.media.getPath
import app.playback.media.getTrackStartTimestamp
import app.playback.media.setBusinessModel
import app.playback.media.setContainerId
import app.playback.media.setContainerType
import app.playback.media.setDuration
import app.playback.media.setEventDetails
import app.playback.media.setPerformanceDate
import app.playback.media.setPath
import app.playback.media.setRadio
import app.playback.media.setSharingTitle
import app.playback.media.setShowName
import app.playback.media.setTrackStartTimestamp
import app.playback.media.setVenueCity
import app.playback.media.setVenueName
import app.playback.media.setVenueState
import app.playback7.PlaybackSource
import app.playback7.ReleaseContainer.BusinessModel
import app.util2.DateUtils
import app.util2.capitalizedWords
import app.util2.withoutQuotes
import timber.log.Timber
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import java.util.Timer
import java.util.TimerTask
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import playback.live.LiveMetadataManager
import playback.live.LiveMetadataProvider
import subscription.provider.SubscriptionProvider

/**
 * Open so computeDelayMillis can be overridden.
 */
open class RadioMetadataProvider(
    private val context: Context,
    private val radioRepository: AuthTokenProvider,
    private val subscriptionProvider: SubscriptionProvider,
    private val playbackManager: PlayerControl
) : LiveMetadataProvider {
    /**
     * At most one timer is kept; each new schedule cancels the previous one, along with its
     * thread.
     */
    private var updateTimer: Timer? = null

    companion object {
        private const val DEFAULT_UPDATE_DELAY_MS: Long = 30000L
        private const val MIN_UPDATE_DELAY_MS: Long = 15000L
    }

    private fun createUpdateTask(liveMetadataManager: LiveMetadataManager): TimerTask {
        return MetadataUpdateTask(liveMetadataManager)
    }

    /**
     * Runs on the Timer's own background thread, not on Main.
     */
    private class MetadataUpdateTask(val liveMetadataManager: LiveMetadataManager) : TimerTask() {
        override fun run() {
            liveMetadataManager.requestUpdate()
            Timber.d("Requesting metadata update")
        }
    }

    /**
     * Checked on every build, so a change in subscription state shows up on the next refresh.
     */
    private fun getPlaybackType(): BusinessModel {
        return if (hasSubscription()) BusinessModel.Subscription else BusinessModel.Free
    }

    private fun hasSubscription(): Boolean {
        return subscriptionProvider.getSubscription().isActive()
    }

    /**
     * The delay is computed and the timer scheduled on Main before the item is returned.
     */
    override suspend fun fetchCurrentMediaItem(liveMetadataManager: LiveMetadataManager): MediaItem {
        val currentMediaItem = withContext(Dispatchers.Main) {
            playbackManager.currentMediaItem
        }
        // Path and URI are carried over so the rebuilt item keeps pointing at the same stream.
        val currentPath = currentMediaItem.mediaMetadata.getPath()

        val currentUrl = currentMediaItem.localConfiguration?.uri

        val radioMetadata = radioRepository.getUserInfo()
        val mediaItem = buildMediaItem(radioMetadata, currentPath, currentUrl)

        withContext(Dispatchers.Main) {
            val delayMs = computeDelayMillis(mediaItem, liveMetadataManager)
            scheduleTimer(delayMs, liveMetadataManager)
        }

        return mediaItem
    }

    /**
     * Example: duration 300000 ms started 100000 ms ago gives timeLeft 200000 and a 200000 ms
     * delay. A track that overran by 20000 ms gives -20000, which is raised to 15000. A duration
     * of 0 gives 30000.
     */
    open fun computeDelayMillis(mediaItem: MediaItem, liveMetadataManager: LiveMetadataManager): Long {
        Timber.d("Scheduling next update")
        val metadata = mediaItem.mediaMetadata
        // The start timestamp and duration are both in milliseconds.
        val timeElapsed = System.currentTimeMillis() - metadata.getTrackStartTimestamp()
        val timeLeft = metadata.getDuration() - timeElapsed
        val trackEnd = System.currentTimeMillis() + timeLeft
        val now = System.currentTimeMillis()

        Timber.d("${metadata.title} was started at ${DateUtils.formatTimestamp(context, metadata.getTrackStartTimestamp())}")
        Timber.d("${metadata.title} ends at ${DateUtils.formatTimestamp(context, trackEnd)}")

        // Without a known duration, check again at the default interval
        val delayMs = if (metadata.getDuration() == 0L) {
            DEFAULT_UPDATE_DELAY_MS
        } else {
            // Equals timeLeft, apart from the few milliseconds between the separate clock reads.
            trackEnd - now
        }

        // Never delay for less than the minimum interval
        val safeDelayMs = max(delayMs, MIN_UPDATE_DELAY_MS)
        Timber.d("Delaying update for ${safeDelayMs / 1000} seconds")
        return safeDelayMs
    }

    /**
     * A new java.util.Timer starts its own thread for each schedule.
     */
    private fun scheduleTimer(delayMillis: Long, liveMetadataManager: LiveMetadataManager) {
        updateTimer?.cancel()
        updateTimer = Timer().apply {
            schedule(createUpdateTask(liveMetadataManager), delayMillis)
        }
    }

    /**
     * The stored duration is the full track duration, counted from lastModified. For example,
     * 300000 ms with lastModified 100000 ms ago stores 300000.
     */
    private fun buildMediaItem(radioMetadata: RadioMetadata, currentPath: String?, currentUrl: Uri?): MediaItem {
        // Quotes are stripped from the title and the artist is capitalised. The sharing title
        // falls back to eventDetails when there is no performance date. The track start timestamp
        // is what computeDelayMillis measures elapsed time from.
        val metadataBuilder = MediaMetadata.Builder()
            .setArtist(radioMetadata.artistName.capitalizedWords())
            .setAlbumTitle(radioMetadata.eventDetails)
            .setTitle(radioMetadata.title.withoutQuotes)
            .setDisplayTitle(radioMetadata.title.withoutQuotes)
            .setSubtitle(radioMetadata.eventDetails)
            .setArtworkUri(radioMetadata.fullImageUrl?.toUri())
            .build()
            .setRadio()
            .setDuration(radioMetadata.durationInMs)
            .setContainerId(radioMetadata.showId.toString())
            .setContainerType(PlaybackSource.RADIO)
            .setShowName(radioMetadata.eventDetails)
            .setEventDetails(radioMetadata.eventDetails)
            .setBusinessModel(getPlaybackType())
            .setPerformanceDate(radioMetadata.performanceDate)
            .setTrackStartTimestamp(radioMetadata.lastModifiedInMs)
            .setSharingTitle(radioMetadata.performanceDate?.let { DateUtils.formatMonthDayYear(it) } ?: radioMetadata.eventDetails)
            .setVenueName(radioMetadata.venueName)
            .setVenueCity(radioMetadata.venueCity)
            .setVenueState(radioMetadata.venueState)
            .setPath(currentPath)

        // The media id is the track id, and the URI is the current stream's, which may be null.
        return MediaItem.Builder()
            .setUri(currentUrl)
            .setMediaId(radioMetadata.trackId.toString())
            .setMediaMetadata(metadataBuilder)
            .build()
    }

    /**
     * A later fetchCurrentMediaItem call schedules a new timer.
     */
    override fun release() {
        updateTimer?.cancel()
        updateTimer = null
    }
}
