/*
 * Holds one playable track's catalog, venue and availability data and serves it through several
 * track, playlist, analytics and media interfaces. Most members are constructor properties. A few
 * are derived: date returns performanceDate, songTitle returns title, and itemUrl and orderId
 * always return null. toMediaContainer hands playback a container holding just this track.
 */
package app.catalog2

import app.analytics.ConcertEvent
import app.content.PlaylistItem2
import app.playback7.PlaybackSource
import playback.PlayableItem
import app.playback7.ReleaseContainer
import app.util2.SupportState
import java.io.Serializable
import java.util.Date
import net.bravatec.livephish.player.MediaContainer

/**
 * businessModel is the only mutable property; as a constructor property it still counts in equals,
 * hashCode and copy.
 */
data class Track(
    override val id: String,
    override val containerId: String,
    override val title: String?,
    override val label: String?,
    override val artistName: String?,
    override val artistId: String?,
    override val dateCreated: Date?,
    override val performanceDate: Date?,
    override val imageUrl: String?,
    override val showUrl: String?,
    override val venueName: String?,
    override val venueCity: String?,
    override val venueState: String?,
    override val containerTitle: String?,
    override val sharingAlbumTitle: String?,
    override val description: String?,
    override val duration: Int,
    override val setNumber: Int?,
    override val isOffline: Boolean,
    override val isHls: Boolean,
    override val isAvailableForSubscribers: Boolean,
    override val sony360ProductAvailability: SupportState,
    override var businessModel: ReleaseContainer.BusinessModel? = null
) : LegacyTrack, PlayableItem, PlaylistItem2, ConcertEvent, MediaItem2, Serializable {

    companion object {
        /**
         * Pins the serialization version rather than letting the JVM compute one from the class
         * shape.
         */
        private const val serialVersionUID = 1L
    }

    override val date: Date? get() = performanceDate

    override val itemUrl: String? get() = null

    @Deprecated("No longer needed to fetch stream links")
    override val orderId: String? get() = null

    @Deprecated("To be compatible with LP")
    @Suppress("DEPRECATION")
    override fun setImageUrl(string: String?) {
        // Runs the LegacyTrack implementation; imageUrl is a val here, so this call cannot change
        // it.
        super<LegacyTrack>.setImageUrl(string)
    }

    override val songTitle: String? get() = title

    override fun toMediaContainer(): MediaContainer {
        // Each call builds a new container whose list holds only this track, tagged with
        // PlaybackSource.TRACK.
        return MediaContainer(
            listOf(this),
            PlaybackSource.TRACK,
            false,
            false
        )
    }
}
