/*
 * Holds an immutable snapshot of one loaded release as the details screen renders it. It carries
 * the ids of the current, next and previous releases, header text, play and watch flags, the
 * playback source and the item list for the adapter. All fields are private and are read only
 * through the getters below. Equality and copy come from the data class.
 */
package app.release2

import app.content.ShowItem
import app.detail.model.ReleaseDetailsItem
import app.detail.model.TrackData
import app.playback7.PlaybackSource

data class ReleaseDetailsData(
    private val releaseId: String,
    private val nextId: String,
    private val previousId: String,
    private val releaseCoverUrl: String,
    private val artistName: String,
    private val subtitle: String,
    private val date: String,
    private val canPlay: Boolean,
    private val canWatch: Boolean,
    private val containerType: PlaybackSource,
    private val isUserSubscribed: Boolean,
    private val shareable: ShowItem?,
    private val adapterDetailsData: List<ReleaseDetailsItem>
) {

    fun isSubscribed(): Boolean = isUserSubscribed

    fun getShareableContent(): ShowItem? = shareable

    fun getSubtitleText(): String = subtitle

    fun getAdapterDetailsList() = adapterDetailsData

    fun getArtistNameText(): String = artistName

    fun isPlayableNow(): Boolean = canPlay

    fun isWatchableNow(): Boolean = canWatch

    fun getContainerKind(): PlaybackSource = containerType

    fun getDateText(): String = date

    /**
     * True when at least one adapter item is a TrackData; an empty list gives false.
     */
    fun hasTracks(): Boolean = adapterDetailsData.any { it is TrackData }

    fun getNextIdValue(): String = nextId

    fun getPreviousIdValue(): String = previousId

    fun getCoverUrlText(): String = releaseCoverUrl

    fun getReleaseIdValue(): String = releaseId
}
