/*
 * Serializes MediaItems into the JSON custom data carried by Cast queue items. itemToJson builds a
 * subscription section for each eligible item plus either audio queue info or video info, while
 * mediaItemToJson builds only a track section. Both return null for some container types.
 * Subscription fields come from SubscriptionProvider, user preferences, the device id provider and
 * the playback policy. Each section is built by serializing a data class through one shared Gson
 * instance and reparsing the resulting string as a JSONObject.
 */
package app.cast3

import app.core.DeviceIdProvider
import app.core.PlaybackPolicy
import app.playback7.PlaybackSource
import app.playback.cast.CastItemSerializer
import app.playback.data.QueueInfoData
import app.playback.data.SubscriptionData
import app.playback.data.TrackData
import app.playback.data.VideoInfoData
import app.playback.media.businessModelLabel
import app.playback.media.getContainerId
import app.playback.media.getContainerType
import app.playback.media.getHasSony360
import app.playback.media.getPlaylistId
import app.playback.media.isAvailableForSubscribers
import app.playback.media.isVideo
import app.preferences.UserPreferences
import app.subscription3.Subscription
import app.subscription3.SubscriptionStatus
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import org.json.JSONObject
import subscription.provider.SubscriptionProvider

class LivePhishCastCustomDataProvider(
    private val subscriptionProvider: SubscriptionProvider,
    private val userStorage: UserPreferences,
    private val deviceIdProvider: DeviceIdProvider,
    private val userStreamPermissions: PlaybackPolicy
) : CastItemSerializer {

    private val apiClient: Gson by lazy { GsonBuilder().excludeFieldsWithoutExposeAnnotation().create() }
    private val subscriptionService: TypeAdapter<SubscriptionData> by lazy {
        apiClient.getAdapter(SubscriptionData::class.java)
    }
    private val queueInfoService: TypeAdapter<TrackData> by lazy {
        apiClient.getAdapter(TrackData::class.java)
    }
    private val trackInfoService: TypeAdapter<QueueInfoData> by lazy {
        apiClient.getAdapter(QueueInfoData::class.java)
    }
    private val videoInfoService: TypeAdapter<VideoInfoData> by lazy {
        apiClient.getAdapter(VideoInfoData::class.java)
    }

    /**
     * Returns null when hasCastCustomData is false. Otherwise the result always holds a
     * subscription section, plus queueInfo for audio, or videoInfo for video unless the container
     * id is empty.
     */
    override fun itemToJson(sampleItem: MediaItem, isShuffled: Boolean): JSONObject? {
        val metadata = sampleItem.mediaMetadata
        if (!metadata.hasCastCustomData()) {
            return null
        }

        val isVideo = metadata.isVideo()
        val trackObj = if (isVideo) null else buildTrackInfo(metadata, isShuffled)
        val videoInfo = if (isVideo) buildVideoInfoJson(metadata) else null

        return JSONObject().apply {
            put(SUBSCRIPTION_KEY, buildSubscriptionJson())
            trackObj?.let { put(QUEUE_INFO_KEY, it) }
            videoInfo?.let { put(VIDEO_INFO_KEY, it) }
        }
    }

    /**
     * Maps the provider's quality string; any value other than the two listed becomes "unknown".
     */
    private fun getQualityLabel(): String {
        return when (getSubscriptionInfo().quality) {
            "Regular" -> "standard"
            "HighQuality" -> "hq"
            else -> "unknown"
        }
    }

    /**
     * Subscribed users get their cost plan access list, or "" when it is null, and everyone else
     * gets "featuredfree". The same value fills both costplan and plan.id.
     */
    private fun getPlanName(): String = if (getSubscriptionInfo().isUserSubscribed) {
        getSubscriptionInfo().costPlanAccessList ?: ""
    } else {
        "featuredfree"
    }

    /**
     * Asks the provider again on every call; nothing here caches the subscription.
     */
    private fun getSubscriptionInfo(): Subscription = subscriptionProvider.getSubscription()

    /**
     * Subscribed users send their legacyId, or "" when it is null, and unsubscribed users send a
     * fixed constant key.
     */
    private fun getStreamKey(): String {
        return if (getSubscriptionInfo().isUserSubscribed) {
            getSubscriptionInfo().legacyId ?: ""
        } else {
            "3hdy363yyd63yhd"
        }
    }

    /**
     * The container id must parse as an Int or toInt throws NumberFormatException; a null playlist
     * id stays null. Shuffled gives shuffleMode 1, otherwise 0.
     */
    private fun buildTrackInfo(metadata: MediaMetadata, isShuffled: Boolean): JSONObject {
        val trackInfo = QueueInfoData(
            shuffleMode = if (isShuffled) 1 else 0,
            playlistId = metadata.getPlaylistId()?.toInt(),
            showId = metadata.getContainerId().toInt()
        )
        return JSONObject(trackInfoService.toJson(trackInfo))
    }

    private fun buildSubscriptionJson(): JSONObject {
        // Each field reads getSubscriptionInfo separately. The status when has no else branch, so
        // a new SubscriptionStatus value must be mapped there before the code compiles.
        val subscriptionData = SubscriptionData(
            userId = getSubscriptionInfo().userId,
            startDateSeconds = getSubscriptionInfo().startDateSeconds,
            endDateSeconds = getSubscriptionInfo().endDateSeconds,
            costplan = getPlanName(),
            castQuality = getQualityLabel(),
            canStream = getSubscriptionInfo().isUserSubscribed,
            id = getStreamKey(),
            guid = userStorage.userGuid,
            platformId = userStreamPermissions.getDefaultPlaybackType(),
            deviceId = deviceIdProvider.getDeviceId(),
            subscriptionId = getSubscriptionInfo().id ?: "",
            status = when (getSubscriptionInfo().status) {
                SubscriptionStatus.Undefined -> "undefined"
                SubscriptionStatus.Trial -> "trial"
                SubscriptionStatus.ActivePaid -> "activePaid"
                SubscriptionStatus.CancelAtPeriodEnd -> "cancelsAtPeriodEnd"
                SubscriptionStatus.Ended -> "ended"
                SubscriptionStatus.GracePeriod -> "inGracePeriod"
                SubscriptionStatus.OnHold -> "onHold"
                SubscriptionStatus.Paused -> "paused"
                SubscriptionStatus.PendingDeferredUpgradeOrDowngrade -> "pendingDeferredUpgradeOrDowngrade"
            },
            plan = SubscriptionData.Plan(
                id = getPlanName()
            )
        )
        return JSONObject(subscriptionService.toJson(subscriptionData))
    }

    /**
     * Both mediaId and the container id must parse as Long, or toLong throws
     * NumberFormatException.
     */
    private fun buildQueueInfoJson(mediaItem: MediaItem): JSONObject {
        val metadata = mediaItem.mediaMetadata
        val queueInfo = TrackData(
            trackId = mediaItem.mediaId.toLong(),
            showId = metadata.getContainerId().toLong(),
            isReality360Product = metadata.getHasSony360(),
            isInSubscriptionCatalog = metadata.isAvailableForSubscribers(),
            source = metadata.businessModelLabel
        )
        return JSONObject(queueInfoService.toJson(queueInfo))
    }

    /**
     * An empty container id yields null, and itemToJson then leaves out the videoInfo section.
     */
    private fun buildVideoInfoJson(metadata: MediaMetadata): JSONObject? {
        val containerId = metadata.getContainerId()
        if (containerId.isEmpty()) {
            return null
        }
        val videoInfo = VideoInfoData(containerId = containerId)
        return JSONObject(videoInfoService.toJson(videoInfo))
    }

    /**
     * RADIO and EMPTY containers get no custom data; every other item gets a single track section
     * built by buildQueueInfoJson.
     */
    override fun mediaItemToJson(mediaItem: MediaItem): JSONObject? {
        val containerType = mediaItem.mediaMetadata.getContainerType()
        return when (containerType) {
            PlaybackSource.RADIO, PlaybackSource.EMPTY -> null
            else -> JSONObject().apply {
                put(TRACK_KEY, buildQueueInfoJson(mediaItem))
            }
        }
    }

    /**
     * Top-level keys of the returned objects: TRACK_KEY is used by mediaItemToJson, and the other
     * three by itemToJson.
     */
    companion object {
        private const val TRACK_KEY = "track"
        private const val SUBSCRIPTION_KEY = "subscription"
        private const val QUEUE_INFO_KEY = "queueInfo"
        private const val VIDEO_INFO_KEY = "videoInfo"
    }


}
