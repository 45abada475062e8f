/*
 * Converts between persisted queue rows and playback MediaItems in both directions. toMediaItem
 * works out two values fresh on each call, the offline flag from the favorites storage and the
 * business model from saved containers and the subscription state, and then hands them to
 * buildMediaItem. toQueueTrack reads the metadata back into a QueueTrackEntity, together with the
 * caller's indexes and user id. The offline flag, business model and show name are not passed into
 * the entity, so they are worked out again each time a row becomes a MediaItem.
 */
package app.playback.state2

import android.net.Uri
import app.playback.media.*
import app.playback7.FavoriteTracks
import app.playback7.PlaybackAccess
import app.playback7.PlaybackSource
import app.playback7.ReleaseContainer
import app.queue.QueueTrackEntity
import app.util2.DateUtils
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import playback.state.TrackMediaMapper
import subscription.provider.SubscriptionProvider

class QueueItemConverter(
    private val streamingPermissions: PlaybackAccess,
    private val subscriptionProvider: SubscriptionProvider,
    private val mediaStorage: FavoriteTracks,
) : TrackMediaMapper {

    /**
     * Order matters: a saved container counts as Purchased even when a subscription is active, and
     * Free applies only when neither check holds.
     */
    private fun getFreshBusinessModel(track: QueueTrackEntity): ReleaseContainer.BusinessModel = when {
        streamingPermissions.isContainerSaved(track.containerId) -> ReleaseContainer.BusinessModel.Purchased
        subscriptionProvider.subscription.hasSubscription() -> ReleaseContainer.BusinessModel.Subscription
        else -> ReleaseContainer.BusinessModel.Free
    }

    private fun buildShowName(track: QueueTrackEntity): String = if (track.venueName.isNullOrBlank()) {
        track.containerTitle
    } else {
        // listOfNotNull drops null parts and filterNot drops blank ones, so a row with a venue and
        // city but a blank state gives three parts: the formatted date, venue and city, joined by
        // comma and space.
        listOfNotNull(DateUtils.formatMonthDayYear(track.performanceDate), track.venueName, track.venueCity, track.venueState).filterNot { it.isBlank() }.joinToString(", ")
    }

    private fun buildMediaItem(
        track: QueueTrackEntity,
        isOffline: Boolean,
        businessModel: ReleaseContainer.BusinessModel,
    ): MediaItem {
        // The standard builder sets the text and artwork fields, then app-specific values are
        // added to the built metadata through chained setters.
        val mediaMetadata = MediaMetadata.Builder()
            .l0(track.title)
            .W(track.title)
            .k0(track.subtitle)
            .U(track.description)
            .N(track.artistName)
            .Q(Uri.parse(track.artworkUrl))
            .M(track.containerTitle)
            .build()
            .setArtistId(track.artistId)
            .setDuration(track.durationSeconds * 1000L)
            .setContainerId(track.containerId)
            .setContainerTitle(track.containerTitle)
            .setPlaylistId(track.playlistId)
            .setShowName(buildShowName(track))
            .setTrackLabel(track.label)
            .setVenueName(track.venueName)
            .setVenueCity(track.venueCity)
            .setVenueState(track.venueState)
            .setContainerType(PlaybackSource.values()[track.containerTypeOrdinal])
            .setPerformanceDate(track.performanceDate)
            .setDateCreated(track.publishDate)
            .setBusinessModel(businessModel)
            .isOffline(isOffline)
            .setAvailableForSubscribers(track.availableForSubscribers)
            .setPath(track.path)
            .setAddedVia(track.addedVia)
            .setShowUrl(null)
            .setSetNumber(null)
            .setSharingTitle(null)

        return MediaItem.Builder()
            .D(track.trackId)
            .setMediaMetadata(mediaMetadata)
            .build()
    }

    override suspend fun toMediaItem(queueTrack: QueueTrackEntity): MediaItem {
        // The item counts as offline exactly when the favorites storage reports the track id as
        // favorite.
        val isOffline = mediaStorage.isTrackFavorite(queueTrack.trackId)
        val businessModel = getFreshBusinessModel(queueTrack)
        return buildMediaItem(queueTrack, isOffline, businessModel)
    }

    /**
     * Reverses buildMediaItem. Durations round-trip through milliseconds, and a null container
     * title or text field becomes an empty string.
     */
    override suspend fun toQueueTrack(
        mediaItem: MediaItem,
        originalIndex: Int,
        exposedIndex: Int,
        userId: String,
    ): QueueTrackEntity {
        val m = mediaItem.mediaMetadata
        return QueueTrackEntity(
            id = 0L,
            trackId = mediaItem.mediaId,
            containerId = m.getContainerId(),
            playlistId = m.getPlaylistId(),
            containerTypeOrdinal = m.getContainerType().ordinal,
            label = m.getTrackLabel() ?: "",
            availableForSubscribers = m.isAvailableForSubscribers(),
            title = m.d?.toString() ?: m.h?.toString() ?: "",
            subtitle = m.i?.toString() ?: "",
            description = m.j?.toString() ?: "",
            artworkUrl = m.p?.toString() ?: "",
            durationSeconds = (m.getDuration() / 1000).toInt(),
            publishDate = m.getDateCreated(),
            containerTitle = m.getContainerTitle() ?: "",
            venueName = m.getVenueName(),
            venueCity = m.getVenueCity(),
            venueState = m.getVenueState(),
            performanceDate = m.getPerformanceDate(),
            artistId = m.getArtistId(),
            artistName = m.e?.toString() ?: "",
            path = m.getPath(),
            addedVia = m.getAddedVia(),
            indexInOriginal = originalIndex,
            indexInExposed = exposedIndex,
            userId = userId,
        )
    }
}
