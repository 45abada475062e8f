/*
 * Stores app-specific playback attributes in the extras Bundle of an ExoPlayer MediaMetadata,
 * using paired getter and setter extensions. Each setter goes through setLongExtra, setStringExtra
 * or setParcelableExtra, which write into the existing extras or build a copy with a fresh Bundle,
 * so callers must keep the returned instance. Booleans are stored as longs where 1 means true,
 * enums as their ordinal, and dates as epoch milliseconds where 0 means no date. Getters fall back
 * to null, 0, false, an empty string or a default enum constant when there are no extras.
 */
package app.playback.media

import android.os.Bundle
import android.os.Parcelable
import android.support.v4.media.MediaMetadataCompat
import app.playback7.PlaybackSource
import app.playback7.ReleaseContainer
import app.playback.model.PlayableItem
import app.playback.model2.PlaybackSourceData
import app.util2.DateUtils
import app.util2.SupportState
import app.video.VideoChaptersHolder
import com.google.android.exoplayer2.MediaMetadata
import java.util.Date
import navigation.pathfinder.PathData

/**
 * A missing key and absent extras both read as 0, because Bundle.getLong returns 0 for an absent
 * key.
 */
fun MediaMetadata.getTrackStartTimestamp(): Long {
    return extras?.getLong("trackStartTs")?:0L
}

fun MediaMetadata.setTrackLabel(trackLabel: String?): MediaMetadata {
    return this.setStringExtra("trackLabel", trackLabel)
}

fun MediaMetadata.getVenueCity(): String? {
    return extras?.getString("venueCity")
}

fun MediaMetadata.setTrackStartTimestamp(timestamp: Long): MediaMetadata {
    return setLongExtra("trackStartTs", timestamp)
}

fun MediaMetadata.getVenueName(): String? {
    return extras?.getString("venueName")
}

fun MediaMetadata.setVenueCity(venueCity: String?): MediaMetadata {
    return this.setStringExtra("venueCity", venueCity)
}

fun MediaMetadata.getVenueState(): String? {
    return extras?.getString("venueState")
}

fun MediaMetadata.setVenueName(venueName: String?): MediaMetadata {
    return this.setStringExtra("venueName", venueName)
}

fun MediaMetadata.getVideoChaptersHolder(): VideoChaptersHolder? {
    return extras?.getParcelable<VideoChaptersHolder>("chaptersHolder")
}

fun MediaMetadata.setVenueState(venueState: String?): MediaMetadata {
    return this.setStringExtra("venueState", venueState)
}

/**
 * Sd is returned only when there are no extras at all. With extras but no key, getLong gives 0 and
 * the first AudioQuality constant is chosen. A stored ordinal outside the enum range throws.
 */
fun MediaMetadata.getVideoQuality(): PlayableItem.AudioQuality {
    val ordinal = extras?.getLong("videoQuality")?.toInt()
    return if (ordinal != null) PlayableItem.AudioQuality.values()[ordinal] else PlayableItem.AudioQuality.Sd
}

fun MediaMetadata.setVideoChaptersHolder(videoChaptersHolder: VideoChaptersHolder): MediaMetadata {
    return setParcelableExtra("chaptersHolder", videoChaptersHolder)
}

fun MediaMetadata.getVideoType(): String? {
    return extras?.getString("videoType")
}

/**
 * Stored values are positions in the enum, so reordering its constants changes what already stored
 * metadata decodes to.
 */
fun MediaMetadata.setVideoQuality(quality: PlayableItem.AudioQuality): MediaMetadata {
    return setLongExtra("videoQuality", quality.ordinal.toLong())
}

/**
 * True only when the stored value is exactly 1; with absent extras, null is compared to 1 and the
 * result is false. Each flag reader below that compares with 1L follows the same rule.
 */
fun MediaMetadata.isAvailableForSubscribers(): Boolean {
    return extras?.getLong("availableForSubs") == 1L
}

fun MediaMetadata.setVideoType(videoType: String?): MediaMetadata {
    return this.setStringExtra("videoType", videoType)
}

/**
 * The receiver is nullable, and a null metadata compares unequal to EMPTY, so it gives false.
 */
fun MediaMetadata?.isEmpty(): Boolean {
    return this == MediaMetadata.EMPTY
}

fun MediaMetadata.isHls(): Boolean {
    return extras?.getLong("isHls") == 1L
}

/**
 * True if any of the video, radio or live-audio flags is set; the checks short-circuit in that
 * order.
 */
fun MediaMetadata.isIgnoredInQueue(): Boolean {
    return isVideo() || isRadio() || isLiveAudio()
}

fun MediaMetadata.isLiveAudio(): Boolean {
    return extras?.getLong("isLiveAudio") == 1L
}

fun MediaMetadata.isLiveWebcast(): Boolean {
    return extras?.getLong("isLiveWebcast") == 1L
}

/**
 * A live webcast opens the video player as active content (its webcast loader); everything else
 * as idle content.
 */
fun MediaMetadata.isActiveContent(): Boolean = isLiveWebcast()

fun MediaMetadata.isTvChannel(): Boolean {
    return extras?.getLong("isNugsTv") == 1L
}

fun MediaMetadata.isOffline(): Boolean {
    return extras?.getLong("isOffline") == 1L
}

fun MediaMetadata.isRadio(): Boolean {
    return extras?.getLong("isRadio") == 1L
}

fun MediaMetadata.isVideo(): Boolean {
    return extras?.getLong("isVideo") == 1L
}

fun MediaMetadata.isWebcast(): Boolean {
    return extras?.getLong("isWebcast") == 1L
}

/**
 * These argument-less setters always store 1, so they can set their flag but not clear it.
 */
fun MediaMetadata.setLiveAudio(): MediaMetadata {
    return this.setLongExtra("isLiveAudio", 1L)
}

fun MediaMetadata.setLiveWebcast(): MediaMetadata {
    return this.setLongExtra("isLiveWebcast", 1L)
}

fun MediaMetadata.setTvChannel(): MediaMetadata {
    return this.setLongExtra("isNugsTv", 1L)
}

fun MediaMetadata.setRadio(): MediaMetadata {
    return this.setLongExtra("isRadio", 1L)
}

fun MediaMetadata.setVideo(): MediaMetadata {
    return this.setLongExtra("isVideo", 1L)
}

fun MediaMetadata.setWebcast(): MediaMetadata {
    return this.setLongExtra("isWebcast", 1L)
}

fun MediaMetadata.getAddedVia(): String? {
    return extras?.getString("addedVia")
}

fun MediaMetadata.setAddedVia(addedVia: String?): MediaMetadata {
    return this.setStringExtra("addedVia", addedVia)
}

/**
 * orEmpty turns both absent extras and a missing key into an empty string, so callers never get
 * null.
 */
fun MediaMetadata.getArtistId(): String {
    return extras?.getString("artistId").orEmpty()
}

/**
 * Free is used only when extras are absent. A missing key reads as 0 and selects the first
 * BusinessModel constant, and an out-of-range ordinal throws.
 */
fun MediaMetadata.getBusinessModel(): ReleaseContainer.BusinessModel {
    val code = extras?.getLong("businessModel")
    return if (code != null) ReleaseContainer.BusinessModel.values()[code.toInt()] else ReleaseContainer.BusinessModel.Free
}

fun MediaMetadata.setArtistId(artistId: String?): MediaMetadata {
    return this.setStringExtra("artistId", artistId)
}

fun MediaMetadata.getContainerId(): String {
    return extras?.getString("containerId").orEmpty()
}

fun MediaMetadata.setBusinessModel(businessModel: ReleaseContainer.BusinessModel): MediaMetadata {
    return setLongExtra("businessModel", businessModel.ordinal.toLong())
}

fun MediaMetadata.getContainerTitle(): String? {
    return extras?.getString("containerTitle")
}

fun MediaMetadata.setContainerId(containerId: String?): MediaMetadata {
    return this.setStringExtra("containerId", containerId)
}

/**
 * Both the getLong default and the elvis fall back to the ordinal of EMPTY, so a missing key and
 * absent extras both decode to PlaybackSource.EMPTY.
 */
fun MediaMetadata.getContainerType(): PlaybackSource {
    val ordinal =
        extras?.getLong("containerType", PlaybackSource.EMPTY.ordinal.toLong())?.toInt()
            ?: PlaybackSource.EMPTY.ordinal
    return PlaybackSource.values()[ordinal]
}

fun MediaMetadata.setContainerTitle(containerId: String?): MediaMetadata {
    return this.setStringExtra("containerTitle", containerId)
}

/**
 * Derived from getBusinessModel, so it inherits that getter's defaults.
 */
val MediaMetadata.businessModelLabel: String
    get() {
        return getBusinessModel().label
    }

fun MediaMetadata.setContainerType(containerType: PlaybackSource): MediaMetadata {
    return this.setLongExtra("containerType", containerType.ordinal.toLong())
}

/**
 * 0 is what setDateCreated writes for a null date, so 0 decodes back to null; a Date at epoch
 * millisecond 0 therefore also reads as null.
 */
fun MediaMetadata.getDateCreated(): Date? {
    val noll = extras?.getLong("dateCreated")
    return if (noll == null || noll == 0L) {
        null
    } else {
        Date(noll)
    }
}

fun MediaMetadata.setDateCreated(dateCreated: Date?): MediaMetadata {
    return this.setLongExtra("dateCreated", dateCreated?.time ?: 0L)
}

/**
 * The duration lives in the extras under the compat duration key, not in a MediaMetadata field; a
 * missing value reads as 0.
 */
fun MediaMetadata.getDuration(): Long {
    return extras?.getLong(MediaMetadataCompat.METADATA_KEY_DURATION) ?: 0
}

fun MediaMetadata.setDuration(duration: Long): MediaMetadata {
    return setLongExtra(MediaMetadataCompat.METADATA_KEY_DURATION, duration)
}

fun MediaMetadata.getEventDetails(): String? {
    return extras?.getString("eventDetails")
}

fun MediaMetadata.setEventDetails(eventDetails: String?): MediaMetadata {
    return this.setStringExtra("eventDetails", eventDetails)
}

/**
 * Writes into the existing extras bundle, or returns a copy carrying a new extras bundle
 * when there is none yet.
 */
fun MediaMetadata.setLongExtra(key: String, value: Long): MediaMetadata {
    // When extras exist, run returns Unit after the put, which is non-null, so the elvis branch is
    // skipped and the same instance is returned below. The elvis branch runs only when extras is
    // null.
    extras?.run {
        putLong(key, value)
    } ?: run {
        // buildUpon keeps every other metadata field and replaces the extras with a new Bundle
        // holding only this key.
        return buildUpon()
            .setExtras(
                Bundle().apply {
                    putLong(key, value)
                }).build()
    }

    return this
}

/**
 * Behaves like setLongExtra, but for a Parcelable value.
 */
fun MediaMetadata.setParcelableExtra(key: String, value: Parcelable): MediaMetadata {
    extras?.run {
        putParcelable(key, value)
    } ?: run {
        return buildUpon()
            .setExtras(
                Bundle().apply {
                    putParcelable(key, value)
                }).build()
    }

    return this
}

/**
 * Behaves like setLongExtra, but for strings. A null value is stored as a null entry under the
 * key, so the matching getter returns null.
 */
fun MediaMetadata.setStringExtra(key: String, value: String?): MediaMetadata {
    extras?.run {
        putString(key, value)
    } ?: run {
        return buildUpon()
            .setExtras(
                Bundle().apply {
                    putString(key, value)
                }).build()
    }

    return this
}

val MediaMetadata.formattedPerformanceDate: String?
    get() {

        // The venue decides the precision: a null or blank venue name gives the year only,
        // otherwise month, day and year of the same performance date.
        return if (getVenueName().isNullOrBlank()) {
            DateUtils.formatYear(getPerformanceDate())
        } else {
            DateUtils.formatMonthDayYear(getPerformanceDate())
        }
    }

fun MediaMetadata.setAvailableForSubscribers(isAvailable: Boolean): MediaMetadata {
    // Writes 1 or 0, because isAvailableForSubscribers treats only exactly 1 as true.
    return setLongExtra(
        "availableForSubs", when (isAvailable) {
            true -> 1L
            false -> 0L
        }
    )
}

/**
 * Maps the stored SupportState ordinal to true or false; any other ordinal, and absent extras,
 * give null. It shares its key with the SupportState getter and setter further down.
 */
fun MediaMetadata.getHasSony360(): Boolean? {
    return when (extras?.getLong("hasSony360")?.toInt()) {
        SupportState.Supported.ordinal -> true
        SupportState.Unsupported.ordinal -> false
        else -> null
    }
}

/**
 * An overload of the isHls reader that acts as a setter and returns the updated metadata.
 */
fun MediaMetadata.isHls(isHls: Boolean): MediaMetadata {
    return setLongExtra(
        "isHls", when (isHls) {
            true -> 1L
            false -> 0L
        }
    )
}

fun MediaMetadata.setOffline(isOffline: Boolean): MediaMetadata {
    return setLongExtra(
        "isOffline", when (isOffline) {
            true -> 1L
            false -> 0L
        }
    )
}

fun MediaMetadata.getPath(): String? {
    return extras?.getString("path")
}

fun MediaMetadata.getPathData(): PathData? {
    return extras?.getParcelable<PathData>("pathData")
}

fun MediaMetadata.setPath(path: String?): MediaMetadata {
    return this.setStringExtra("path", path)
}

fun MediaMetadata.getPerformanceDate(): Date? {
    // Uses the same 0-means-null rule as getDateCreated, matching setPerformanceDate, which writes
    // 0 for a null date.
    val noll = extras?.getLong("performanceDate")
    return if (noll == null || noll == 0L) {
        null
    } else {
        Date(noll)
    }
}

fun MediaMetadata.setPathData(data: PathData?): MediaMetadata {
    // A null argument returns this unchanged, so any earlier stored value is kept rather than
    // removed.
    return data?.let {
        setParcelableExtra("pathData", it)
    } ?: this
}

fun MediaMetadata.getPlaybackSourceData(): PlaybackSourceData? {
    return extras?.getParcelable<PlaybackSourceData>("playbackSourceData")
}

fun MediaMetadata.setPerformanceDate(performanceDate: Date?): MediaMetadata {
    return setLongExtra("performanceDate", performanceDate?.time ?: 0L)
}

fun MediaMetadata.getPlaylistId(): String? {
    return extras?.getString("playlistId")
}

fun MediaMetadata.setPlaybackSourceData(data: PlaybackSourceData?): MediaMetadata {
    // As in setPathData, null leaves the metadata untouched.
    return data?.let {
        setParcelableExtra("playbackSourceData", it)
    } ?: this
}

fun MediaMetadata.getSection(): String? {
    return extras?.getString("section")
}

fun MediaMetadata.getSetNumber(): Long {
    // setSetNumber writes 0 for null, so 0 here means either no set number or no extras.
    return extras?.getLong("setNumber") ?: 0L
}

fun MediaMetadata.setPlaylistId(playlistId: String?): MediaMetadata {
    return this.setStringExtra("playlistId", playlistId)
}

fun MediaMetadata.setSection(section: String?): MediaMetadata {
    return this.setStringExtra("section", section)
}

fun MediaMetadata.getSharingTitle(): String? {
    return extras?.getString("sharingTitle")
}

fun MediaMetadata.setSetNumber(setNumber: Int?): MediaMetadata {
    return this.setLongExtra("setNumber", setNumber?.toLong() ?: 0L)
}

fun MediaMetadata.getShowName(): String? {
    return extras?.getString("showName")
}

fun MediaMetadata.setSharingTitle(sharingTitle: String?): MediaMetadata {
    return this.setStringExtra("sharingTitle", sharingTitle)
}

fun MediaMetadata.getShowUrl(): String? {
    return extras?.getString("showUrl")
}

fun MediaMetadata.setShowName(showName: String?): MediaMetadata {
    return this.setStringExtra("showName", showName)
}

fun MediaMetadata.getSkuId(): String? {
    return extras?.getString("skuId")
}

fun MediaMetadata.setShowUrl(showUrl: String?): MediaMetadata {
    return this.setStringExtra("showUrl", showUrl)
}

fun MediaMetadata.getSony360Availability(): SupportState {
    // Unknown is the default both for a missing key and for absent extras, unlike the Boolean
    // reader above, where a missing key reads as 0.
    val ordinal =
        extras?.getLong("hasSony360", SupportState.Unknown.ordinal.toLong())?.toInt()
            ?: SupportState.Unknown.ordinal
    return SupportState.values()[ordinal]
}

fun MediaMetadata.setSkuId(skuId: String?): MediaMetadata {
    return this.setStringExtra("skuId", skuId)
}

fun MediaMetadata.getTab(): String? {
    return extras?.getString("tab")
}

fun MediaMetadata.setSony360Availability(availability: SupportState): MediaMetadata {
    // Writes the ordinal under the key that both SupportState readers decode.
    return setLongExtra("hasSony360", availability.ordinal.toLong())
}

fun MediaMetadata.getTrackLabel(): String? {
    return extras?.getString("trackLabel")
}

fun MediaMetadata.setTab(tab: String?): MediaMetadata {
    return this.setStringExtra("tab", tab)
}
