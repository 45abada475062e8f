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
import app.util2.formatMonthDayYear
import app.util2.formatYear
import com.google.android.exoplayer2.s0_2
import com.google.android.exoplayer2.t0_2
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
    ): List<s0_2> {
        return container.tracks
            .filterNot { featurePolicy.getMediaPolicy(it).isVisible }
            .map {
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

    /**
     * Read on every access, so a change in permissions shows up on the next conversion.
     */
    private val featurePolicy: PlaybackPermissions
        get() = featurePolicyProvider.getPermissions()

    fun createFromMedia(
        media: ReleaseContainer,
        isOffline: Boolean,
        isAlbum: Boolean,
        containerType: PlaybackSource,
        path: String?= null,
        playlistId: String?= null,
        addedVia: String?= null
    ): s0_2 {
        // An explicit businessModel wins. Otherwise a saved container counts as Purchased before
        // the subscription is checked, and Free is the fallback.
        val resolvedBusinessModel = media.businessModel
            ?: when {
                streamingPermissions.isContainerSaved(media.containerId) ->
                    ReleaseContainer.BusinessModel.Purchased
                hasSubscription -> ReleaseContainer.BusinessModel.Subscription
                else -> ReleaseContainer.BusinessModel.Free
            }
        val metadata = t0_2.b_2()
            .l0(media.title)
            .W(media.title)
            .k0(buildTitle(media))
            .U(media.description)
            .N(media.artistName)
            .Q(media.imageUrl?.toUri())
            .M(buildContainerTitle(isAlbum, media))
            .G()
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
            .setHls(media.isHls)
            .setOffline(isOffline)
            .setAvailableForSubscribers(media.isAvailableForSubscribers)
            .setPath(path)
            .setAddedVia(addedVia)
        return s0_2.c_2()
            .D(media.id)
            .E(metadata)
            .x(DEFAULT_TIMEOUTS)
            .a()
    }

    open fun getDisplayDate(media: ReleaseContainer): Date? {
        return media.performanceDate
    }

    /**
     * String templates turn a null field into the text "null". Venue and event fields fall back to
     * empty strings instead.
     */
    fun toMediaInfo(mediaItem: s0_2): RadioMetadata {
        val metadata = mediaItem.h
        return RadioMetadata(
            artistName = "${metadata.e}",
            albumTitle = "${metadata.d}",
            venueName = metadata.getVenueName() ?: "",
            venueState = metadata.getVenueState() ?: "",
            venueCity = metadata.getVenueCity() ?: "",
            date = metadata.getPerformanceDate(),
            eventDetails = metadata.getEventDetails() ?: "",
            imageUrl = "${metadata.p}",
            streamId = metadata.getContainerId().toInt(),
            streamParams = mediaItem.d.toInt(),
            duration = metadata.getDuration(),
            lastModifiedDate = metadata.getTrackStartTimestamp(),
        )
    }

    fun toTrackInfo(mediaItem: s0_2): Track {
        val metadata = mediaItem.h
        return Track(
            id = mediaItem.d,
            containerId = metadata.getContainerId(),
            title = "${metadata.d}",
            trackLabel = "${metadata.getTrackLabel()}",
            artistName = "${metadata.e}",
            artistId = metadata.getArtistId(),
            dateCreated = metadata.getDateCreated(),
            performanceDate = metadata.getPerformanceDate(),
            imageUrl = "${metadata.p}",
            showUrl = metadata.getShowUrl(),
            venueName = metadata.getVenueName(),
            venueCity = metadata.getVenueCity(),
            venueState = metadata.getVenueState(),
            containerTitle = "${metadata.getContainerTitle()}",
            sharingContainerTitle = metadata.getSharingTitle(),
            containerUrl = "${metadata.j}",
            duration = metadata.getDuration().toInt() / 1000,
            setNumber = metadata.getSetNumber().toInt(),
            isOffline = metadata.isOffline(),
            isHls = metadata.isHls(),
            isAvailableForSubs = metadata.isAvailableForSubscribers(),
            sony360ProductAvailability = metadata.getSony360Availability(),
            businessModel = metadata.getBusinessModel()
        )
    }

    /**
     * Without a venue name the title is artist, date and city. With one, it is artist plus
     * description.
     */
    private fun buildTitle(media: ReleaseContainer): String {
        return if (media.venueName.isNullOrEmpty()) {
            buildSubtitle(media)
        } else {
            buildArtistTitle(media)
        }
    }

    /**
     * With no date: "Artist, City", or just "Artist" when the city is empty. With a date: "Artist
     * - <month day year>, City".
     */
    private fun buildSubtitle(media: ReleaseContainer): String {
        val date = media.date
        val hasCity = !media.venueCity.isNullOrEmpty()
        if (date == null) {
            return if (hasCity) "${media.artistName}, ${media.venueCity}"
            else media.artistName
        }
        val main = "${media.artistName} - ${date.formatMonthDayYear()}"
        return if (hasCity) "$main, ${media.venueCity}" else main
    }

    private fun buildArtistTitle(media: ReleaseContainer): String {
        return if (media.description.isNullOrEmpty()) {
            media.artistName
        } else {
            "${media.artistName} - ${media.description}"
        }
    }

    /**
     * An album track with a date gets "<year>, <container title>". Anything else gets the
     * container title alone.
     */
    private fun buildContainerTitle(isAlbum: Boolean, media: ReleaseContainer): String {
        return if (isAlbum && media.date != null) {
            "${media.date?.formatYear()}, ${media.containerTitle}"
        } else {
            media.containerTitle
        }
    }

    private val hasSubscription: Boolean
        get() = subscriptionProvider.getSubscription().isActive

    companion object {
        private val DEFAULT_TIMEOUTS: s0_2.h_2 = s0_2.h_2.a_2()
            .g(20000L)
            .k(0L)
            .f()
    }
}
