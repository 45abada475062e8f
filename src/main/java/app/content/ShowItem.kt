/*
 * Extends MediaItem2 with type and subscription flags and nullable show details, all exposed as
 * functions that implementers override rather than as properties.
 */
package app.content

import java.util.Date

interface ShowItem : MediaItem2 {
    fun isAlbum(): Boolean

    fun isShow(): Boolean

    fun isInSubscriptionProgram() : Boolean

    fun getArtistId(): String?

    fun getStartTime() : Date?

    fun getInfo(): String?

    fun getVenueName(): String?

    fun getVenueCity(): String?

    fun getVenueState(): String?
}
