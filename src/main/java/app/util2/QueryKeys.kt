/*
 * String keys shared by callers that put values into and read them from query or extras maps, plus
 * a version constant and a cast quality enum. Because each key is a const val, it is inlined into
 * callers at compile time, so a renamed value only takes effect in code that is recompiled.
 * Writers and readers must use the same key, or a lookup finds nothing.
 */
package app.util2

object QueryKeys {
    const val isRadioKey: String = "isRadio"
    const val trackIdKey: String = "trackId"
    const val trackStartTsKey: String = "trackStartTs"
    const val eventDetailsKey: String = "eventDetails"
    const val artistIdKey: String = "artistId"
    const val trackLabelKey: String = "trackLabel"
    const val isHlsKey: String = "isHls"
    const val isOfflineKey: String = "isOffline"
    const val performanceDateKey: String = "performanceDate"
    const val dateCreatedKey: String = "dateCreated"
    const val businessModelKey: String = "businessModel"
    const val pathKey: String = "path"
    const val isAlbumKey: String = "isAlbum"
    const val showNameKey: String = "showName"
    const val mimeTypeKey: String = "mimeType"
    const val hasSony360Key: String = "hasSony360"
    const val castQualityTypeKey: String = "castQualityType"
    const val playlistIdKey: String = "playlistId"
    const val containerTypeKey: String = "containerType"
    const val dateKey: String = "date"
    const val skuIdKey: String = "skuId"
    const val containerIdKey: String = "containerId"
    const val imageUrlKey: String = "imageUrl"
    const val venueNameKey: String = "venueName"
    const val venueCityKey: String = "venueCity"
    const val venueStateKey: String = "venueState"
    const val containerTitleKey: String = "containerTitle"
    const val descriptionKey: String = "description"
    const val setNumberKey: String = "setNumber"
    const val availableForSubsKey: String = "availableForSubs"
    internal const val DEFAULT_VERSION: Long = 1
    /**
     * Each entry's ordinal follows declaration order, UNKNOWN being 0. Reordering or renaming
     * entries changes any stored ordinal or name() value.
     */
    enum class CastQualityType {
        UNKNOWN,
        LOW,
        HIFI,
        MQA,
        SONY360;
    }
}
