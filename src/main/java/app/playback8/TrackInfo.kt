/*
 * Holds one track's metadata in a data class and presents it as a PlayableItem. Several
 * PlayableItem properties are not stored separately but read through to constructor fields with
 * other names; for example, title returns venue and containerType returns subtype. Changing a
 * field therefore changes what callers see under the interface name. isLivestream and toString
 * read those interface properties rather than the fields directly.
 */
package app.playback8

import app.playback.model.PlayableItem

/**
 * Equality, hashCode and copy come only from these constructor fields, and the mapped interface
 * properties add no state of their own, so copy(subtype = ...) also changes containerType and
 * isLivestream.
 */
data class TrackInfo(
    val trackId: String,
    val trackName: String,
    val showId: String? = null,
    val showName: String? = null,
    override val artistId: String? = null,
    override val artistName: String? = null,
    val quality: PlayableItem.AudioQuality,
    override val type: String? = null,
    val origin: String? = null,
    override val dateCreated: String?,
    override val performanceDate: String,
    val venue: String,
    override val venueCity: String,
    override val venueState: String,
    override val businessModel: PlayableItem.AccessTier?,
    val streamingType: PlayableItem.StreamFormat,
    val subtype: PlayableItem.ContainerType2,
    val isLive: Boolean?,
    override val duration: Long? = null,
    override val path: String? = null,
    val addedVia: String? = null
) : PlayableItem {

    /**
     * Mapped to origin
     */
    override val imageUrl: String?
        get() = origin

    /**
     * Mapped to showId
     */
    override val coverUrl: String?
        get() = showId

    /**
     * Mapped to showName
     */
    override val thumbnailUrl: String?
        get() = showName

    /**
     * Mapped to isLive
     */
    override val isExplicit: Boolean?
        get() = isLive

    /**
     * Mapped to trackName
     */
    override val containerTitle: String
        get() = trackName

    /**
     * Mapped to quality
     */
    override val audioQuality: PlayableItem.AudioQuality
        get() = quality

    /**
     * Mapped to trackId
     */
    override val containerId: String
        get() = trackId

    /**
     * Mapped to venue
     */
    override val title: String
        get() = venue

    /**
     * This is true only when subtype is Radio, because containerType reads subtype; isLive plays
     * no part in the result.
     */
    override fun isLivestream(): Boolean {
        return containerType == PlayableItem.ContainerType2.Radio
    }

    /**
     * Mapped to subtype
     */
    override val containerType: PlayableItem.ContainerType2
        get() = subtype

    /**
     * Mapped to addedVia
     */
    override val streamUrl: String?
        get() = addedVia

    /**
     * Mapped to streamingType
     */
    override val streamFormat: PlayableItem.StreamFormat
        get() = streamingType

    /**
     * Overrides the generated data-class toString and leaves out duration, path and addedVia; each
     * label uses the field name, while its value is read through the mapped interface property.
     */
    override fun toString(): String {
        return "trackId ${containerId}, trackName ${containerTitle}, " +
            "trackName ${containerTitle}, showId ${coverUrl}, showName ${thumbnailUrl}, " +
            "artistId ${artistId}, artistName ${artistName}, quality ${audioQuality}, " +
            "type ${type}" +
            "origin ${imageUrl}, performanceDate ${performanceDate}, dateCreated ${dateCreated}, venue ${title}, " +
            "venueCity ${venueCity}, venueState ${venueState}, " +
            "businessModel ${businessModel}, streamingType ${streamFormat}, " +
            "subtype ${containerType}, isLive ${isExplicit}, showName ${thumbnailUrl}, "
    }
}
