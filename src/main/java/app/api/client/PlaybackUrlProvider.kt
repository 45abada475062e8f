package app.api.client

import app.account.PlaybackRepository
import app.account.ServerTimeHolder
import app.network.api.PlaybackService
import app.preferences.UserPreferences
import io.reactivex.Single
import subscription.provider.SubscriptionProvider

/**
 * Asks the server for a release video's stream link for the signed-in user (by the user's guid and
 * subscription), stamped with the server's clock. An empty link means the user may not watch it.
 */
class PlaybackUrlProvider(
    private val playbackService: PlaybackService,
    private val subscriptionProvider: SubscriptionProvider,
    private val userStorage: UserPreferences,
    private val serverTimeHolder: ServerTimeHolder,
) : PlaybackRepository {

    override fun getStreamUrl(containerId: String, skuId: String?): Single<String> {
        val params = linkedMapOf(
            "method" to "videoPlayer",
            "containerID" to containerId,
            "skuID" to skuId.orEmpty(),
            "uguid" to userStorage.userGuid,
            "subscriptionID" to subscriptionProvider.subscription.legacyId.orEmpty(),
            "ts" to (serverTimeHolder.currentTimeMs() / 1000).toString(),
        )
        return playbackService.getVideoUrl(params).map { (it.fileURL as String?).orEmpty() }
    }
}
