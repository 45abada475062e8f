/*
 * Collects the string key names for playback metadata fields, such as venue, container, business
 * model and offline state, so code that writes a field and code that reads it use the same key.
 */
package app.playback.media

object MediaMetadataKeys {

    const val IS_RADIO = "isRadio"

    const val IS_LIVE_AUDIO = "isLiveAudio"

    const val TAB = "tab"

    const val SECTION = "section"

    const val PATH = "path"

    const val ADDED_VIA = "addedVia"

    const val IS_LIVE_WEBCAST = "isLiveWebcast"

    const val IS_VIDEO = "isVideo"

    const val VIDEO_TYPE = "videoType"

    const val IS_WEBCAST = "isWebcast"

    const val IS_NUGS_TV = "isNugsTv"

    const val TRACK_START_TS = "trackStartTs"

    const val PLAYBACK_SOURCE_DATA = "playbackSourceData"

    const val PATH_DATA = "pathData"

    const val ARTIST_ID = "artistId"

    const val SET_NUMBER = "setNumber"

    /**
     * Unlike the short custom names around it, this matches the Android framework's standard
     * duration metadata key.
     */
    const val DURATION_KEY = "android.media.metadata.DURATION"

    const val DEFAULT_VALUE = 1L

    const val TRACK_LABEL = "trackLabel"

    const val CONTAINER_ID = "containerId"

    const val CONTAINER_TITLE = "containerTitle"

    const val SHOW_URL = "showUrl"

    const val SHARING_TITLE = "sharingTitle"

    const val PLAYLIST_ID = "playlistId"

    const val SHOW_NAME = "showName"

    const val VENUE_NAME = "venueName"

    const val VENUE_CITY = "venueCity"

    const val VENUE_STATE = "venueState"

    const val CONTAINER_TYPE = "containerType"

    const val PERFORMANCE_DATE = "performanceDate"

    const val DATE_CREATED = "dateCreated"

    const val BUSINESS_MODEL = "businessModel"

    const val VIDEO_QUALITY = "videoQuality"

    const val HAS_SONY360 = "hasSony360"

    const val SKU_ID = "skuId"

    const val IS_HLS = "isHls"

    const val IS_OFFLINE = "isOffline"

    const val EVENT_DETAILS = "eventDetails"

    const val AVAILABLE_FOR_SUBS = "availableForSubs"

    const val CHAPTERS_HOLDER = "chaptersHolder"
}
