/*
 * Record of metadata for one video container. Its fields default to null or false, so a partly
 * filled instance is valid. Every field except the last two is var and can change after
 * construction. Equality and hashing are still the data class versions over all constructor
 * properties.
 */
package app.video

data class VideoInfo(
    var containerId: String? = null,
    var artistId: String? = null,
    var artist: String? = null,
    var date: String? = null,
    var venue: String? = null,
    var venueName: String? = null,
    var venueCity: String? = null,
    var venueState: String? = null,
    var coverUrl: String? = null,
    var containerTitle: String? = null,
    var dateCreated: String? = null,
    var isShow: Boolean = false,
    var songs: Int? = null,
    var hasSony360VOD: Boolean = false,
    val svodSkuId: String? = null,
    val isInSubscriptionProgram: Boolean = false
) {
    /**
     * Prints with the label "Video" instead of the class name and lists every property in
     * declaration order.
     */
    override fun toString(): String =
        "Video(containerId=$containerId, artistId=$artistId, artist=$artist, date=$date, venue=$venue" +
            ", venueName=$venueName, venueCity=$venueCity, venueState=$venueState, coverUrl=$coverUrl" +
            ", containerTitle=$containerTitle, dateCreated=$dateCreated, isShow=$isShow, songs=$songs" +
            ", hasSony360VOD=$hasSony360VOD, svodSkuId=$svodSkuId" +
            ", isInSubscriptionProgram=$isInSubscriptionProgram)"
}
