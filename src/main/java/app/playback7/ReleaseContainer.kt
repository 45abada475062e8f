/*
 * Contract for a playable release, joining the playable, concert, playlist, media and venue views
 * into one type. It restates their shared id, title, container and venue fields once. It adds
 * show, creation and set details plus offline and streaming flags, and converts itself to a
 * MediaContainer for the player.
 */
package app.playback7

import app.analytics.ConcertEvent
import app.catalog2.MediaItem2
import app.catalog2.VenueInfo
import app.content.PlaylistItem2
import app.util2.SupportState
import java.util.Date
import net.bravatec.livephish.player.MediaContainer

interface ReleaseContainer:
    PlayableItem,
    ConcertEvent,
    PlaylistItem2,
    MediaItem2,
    VenueInfo
{
    override val id: String
    override val label: String?
    override val title: String?
    override val duration: Int

    override val containerId: String
    override val containerTitle: String?

    val artistId: String?
    override val artistName: String?
    override val venueName: String?
    override val venueCity: String?
    override val venueState: String?
    override val date: Date?
    override val imageUrl: String?
    override val performanceDate: Date?

    val showUrl: String?
    val dateCreated: Date?
    val description: String?
    val setNumber: Int?

    override val isAvailableForSubscribers: Boolean
    val isOffline: Boolean
    val isHls: Boolean
    val sony360ProductAvailability: SupportState
    // Declared var, so implementations must allow it to be set after creation.
    var businessModel: BusinessModel?

    fun toMediaContainer(): MediaContainer

    // Each label holds the lowercase text form of its constant.
    enum class BusinessModel(val label: String) {
        Subscription("subscription"),
        Purchased("purchased"),
        Free("free")
    }
}
