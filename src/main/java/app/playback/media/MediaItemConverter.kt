/*
 * Converts catalog tracks into ExoPlayer MediaItems and back. createFromContainer drops tracks
 * whose policy carries a lock reason and passes each remaining track through createFromMedia.
 * createFromMedia fills standard and custom metadata, resolving a missing business model from
 * saved-container status and the current subscription. toMediaInfo and toTrackInfo read those
 * metadata fields back into RadioMetadata and Track objects, and subclasses may change only the
 * performance date, via getDisplayDate.
 */
package app.playback.media

import androidx.core.net.toUri
import app.catalog2.RadioMetadata
import app.catalog2.Track
import app.catalog2.buildShowName
import app.playback.permissions.PlaybackPermissions
import app.playback.permissions.PlaybackPermissionsSource
import app.playback7.PlaybackAccess
import app.playback7.PlaybackSource
import app.playback7.ReleaseContainer
import app.util2.DateUtils
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import java.util.Date
import net.bravatec.livephish.player.MediaContainer
import subscription.provider.SubscriptionProvider

open class MediaItemConverter(
    private val streamingPermissions: PlaybackAccess,
    private val subscriptionProvider: SubscriptionProvider,
    private val featurePolicyProvider: PlaybackPermissionsSource,
) {

    fun createFromContainer(
        container: MediaContainer,
        loadedTrackIds: List<String>?,
        path: String?= null,
        addedVia: String?= null
    ): List<MediaItem> {
        // Permissions are read from the provider again for each track, since featurePolicy is a
        // getter.
        return container.tracks
            .filterNot { featurePolicy.getMediaPolicy(it).hasLockReason() }
            .map {
                // A track counts as offline when its id is among loadedTrackIds or it is flagged
                // offline itself; a null list means only the flag counts. Only playlist containers
                // pass a playlist id.
                createFromMedia(
                    it,
                    (loadedTrackIds?.contains(it.id) ?: false) || it.isOffline,
                    container.type == PlaybackSource.ALBUM,
                    container.type,
                    path,
                    if (container.type == PlaybackSource.PLAYLIST) container.playlistId else null,
                    addedVia
                )
            }
    }

    private val featurePolicy: PlaybackPermissions
        get() = featurePolicyProvider.permissions

    fun createFromMedia(
        media: ReleaseContainer,
        isOffline: Boolean,
        isAlbum: Boolean,
        containerType: PlaybackSource,
        path: String?= null,
        playlistId: String?= null,
        addedVia: String?= null
    ): MediaItem {
        // The track's own business model wins. Without one, a saved container means Purchased,
        // otherwise an active subscription means Subscription, else Free. The subscription is
        // queried on each call.
        val resolvedBusinessModel = media.businessModel
            ?: when {
                streamingPermissions.isContainerSaved(media.containerId) ->
                    ReleaseContainer.BusinessModel.Purchased
                hasSubscription -> ReleaseContainer.BusinessModel.Subscription
                else -> ReleaseContainer.BusinessModel.Free
            }
        val metadata = MediaMetadata.Builder()
            .setTitle(media.title)
            .setDisplayTitle(media.title)
            .setSubtitle(buildTitle(media))
            .setDescription(media.description)
            .setArtist(media.artistName)
            .setArtworkUri(media.imageUrl?.toUri())
            .setAlbumTitle(buildContainerTitle(isAlbum, media))
            .build()
            .setArtistId(media.artistId)
            .setSetNumber(media.setNumber)
            .setDuration(media.duration * 1000L)
            .setContainerId(media.containerId)
            .setContainerTitle(media.containerTitle)
            .setSharingTitle(media.sharingAlbumTitle)
            .setPlaylistId(playlistId)
            .setShowUrl(media.showUrl)
            .setShowName(media.buildShowName(isAlbum))
            .setTrackLabel(media.label)
            .setVenueName(media.venueName)
            .setVenueCity(media.venueCity)
            .setVenueState(media.venueState)
            .setContainerType(containerType)
            .setPerformanceDate(getDisplayDate(media))
            .setDateCreated(media.dateCreated)
            .setBusinessModel(resolvedBusinessModel)
            .setSony360Availability(media.sony360ProductAvailability)
            .isHls(media.isHls)
            .setOffline(isOffline)
            .setAvailableForSubscribers(media.isAvailableForSubscribers)
            .setPath(path)
            .setAddedVia(addedVia)
        // Every item shares the same live configuration and uses the track id as its media id.
        return MediaItem.Builder()
            .setMediaId(media.id)
            .setMediaMetadata(metadata)
            .setLiveConfiguration(DEFAULT_TIMEOUTS)
            .build()
    }

    open fun getDisplayDate(media: ReleaseContainer): Date? {
        return media.performanceDate
    }

    /**
     * Text fields go through string templates, so a null title or artist becomes the text "null",
     * while venue and event fields fall back to empty strings. The media id is parsed with toInt,
     * which throws NumberFormatException for a non-numeric id.
     */
    fun toMediaInfo(mediaItem: MediaItem): RadioMetadata {
        val metadata = mediaItem.mediaMetadata
        return RadioMetadata(
            artistName = "${metadata.artist}",
            title = "${metadata.title}",
            venueName = metadata.getVenueName() ?: "",
            venueState = metadata.getVenueState() ?: "",
            venueCity = metadata.getVenueCity() ?: "",
            performanceDate = metadata.getPerformanceDate(),
            eventDetails = metadata.getEventDetails() ?: "",
            fullImageUrl = "${metadata.artworkUri}",
            showId = metadata.getContainerId().toInt(),
            trackId = mediaItem.mediaId.toInt(),
            durationInMs = metadata.getDuration(),
            lastModifiedInMs = metadata.getTrackStartTimestamp(),
        )
    }

    /**
     * Reverses createFromMedia for tracks. Duration goes from milliseconds back to whole seconds
     * by integer division, so 245999 becomes 245. Templated text fields turn nulls into "null".
     */
    fun toTrackInfo(mediaItem: MediaItem): Track {
        val metadata = mediaItem.mediaMetadata
        return Track(
            id = mediaItem.mediaId,
            containerId = metadata.getContainerId(),
            title = "${metadata.title}",
            label = "${metadata.getTrackLabel()}",
            artistName = "${metadata.artist}",
            artistId = metadata.getArtistId(),
            dateCreated = metadata.getDateCreated(),
            performanceDate = metadata.getPerformanceDate(),
            imageUrl = "${metadata.artworkUri}",
            showUrl = metadata.getShowUrl(),
            venueName = metadata.getVenueName(),
            venueCity = metadata.getVenueCity(),
            venueState = metadata.getVenueState(),
            containerTitle = "${metadata.getContainerTitle()}",
            sharingAlbumTitle = metadata.getSharingTitle(),
            description = "${metadata.description}",
            duration = metadata.getDuration().toInt() / 1000,
            setNumber = metadata.getSetNumber().toInt(),
            isOffline = metadata.isOffline(),
            isHls = metadata.isHls(),
            isAvailableForSubscribers = metadata.isAvailableForSubscribers(),
            sony360ProductAvailability = metadata.getSony360Availability(),
            businessModel = metadata.getBusinessModel()
        )
    }

    /**
     * A track with a venue name gets artist and description as its subtitle; one without gets
     * artist, date and city instead.
     */
    private fun buildTitle(media: ReleaseContainer): String? {
        return if (media.venueName.isNullOrEmpty()) {
            buildSubtitle(media)
        } else {
            buildArtistTitle(media)
        }
    }

    /**
     * For artist A with a date and city C this gives "A - <formatted date>, C". Without a date it
     * is "A, C", and without either only the artist name remains.
     */
    private fun buildSubtitle(media: ReleaseContainer): String? {
        val date = media.date
        val hasCity = !media.venueCity.isNullOrEmpty()
        if (date == null) {
            return if (hasCity) "${media.artistName}, ${media.venueCity}"
            else media.artistName
        }
        val main = "${media.artistName} - ${DateUtils.formatMonthDayYear(date)}"
        return if (hasCity) "$main, ${media.venueCity}" else main
    }

    /**
     * An empty or null description leaves only the artist name; otherwise the result is "artist -
     * description".
     */
    private fun buildArtistTitle(media: ReleaseContainer): String? {
        return if (media.description.isNullOrEmpty()) {
            media.artistName
        } else {
            "${media.artistName} - ${media.description}"
        }
    }

    /**
     * Only albums with a date get the year prefixed, as in "<year>, <container title>"; other
     * containers use the title as is.
     */
    private fun buildContainerTitle(isAlbum: Boolean, media: ReleaseContainer): String? {
        return if (isAlbum && media.date != null) {
            "${DateUtils.formatYear(media.date)}, ${media.containerTitle}"
        } else {
            media.containerTitle
        }
    }

    private val hasSubscription: Boolean
        get() = subscriptionProvider.getSubscription().isUserSubscribed

    companion object {
        /**
         * Live streams aim to play 20 seconds (20000 ms) behind the live edge, and the offset may
         * go down to zero.
         */
        private val DEFAULT_TIMEOUTS: MediaItem.LiveConfiguration = MediaItem.LiveConfiguration.Builder()
            .setTargetOffsetMs(20000L)
            .setMinOffsetMs(0L)
            .build()
    }
}
