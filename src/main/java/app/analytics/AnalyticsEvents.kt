/*
 * Builds analytics parameter bundles for playback, registration and purchase events and sends them
 * through the services on an AnalyticsFacade. Audio and video starts share one path:
 * buildTrackBundle fills track fields from a PlayableItem, the caller adds a content type, and
 * concurrencyLogStart stamps reason and origin before handing the bundle to the amplitudeAnalytics
 * paused-playback tracker. Webcast starts build their own bundle and go to the started-playback
 * tracker instead. Registration and bundle purchases send one event to several services.
 */
package app.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import app.playback.model.PlayableItem
import app.analytics2.trackPlaybackPaused
import app.analytics2.trackPlaybackStarted
import bundle.putFormattedDate

object AnalyticsEvents {

    /**
     * Returns a new mutable Bundle on each call, so callers can add keys to it without touching
     * other events.
     */
    private fun buildTrackBundle(media: PlayableItem): Bundle {
        return bundleOf(
            "track id"    to media.containerId,
            "track name"  to media.containerTitle,
            "show id"     to media.coverUrl,
            "show name"   to media.thumbnailUrl,
            "artist name" to media.artistName,
            "origin"      to media.imageUrl
        )
    }

    @JvmStatic
    fun audioLogStart(facade: AnalyticsFacade, media: PlayableItem) {
        val bundle = buildTrackBundle(media)
        // The content type is added before concurrencyLogStart so that it is present when the
        // bundle is sent.
        bundle.putString("content type", "audio")
        concurrencyLogStart(facade, bundle)
    }

    @JvmStatic
    fun webcastLogStart(
        facade: AnalyticsFacade,
        userId: String,
        artistName: String,
        containerId: String,
        containerInfo: String,
        isHd: Boolean,
        isAudioOnly: Boolean
    ) {
        // Type is always live and category always free; isAudioOnly picks the content type and
        // isHd the quality, so isHd = false gives sd.
        val bundle = bundleOf(
            "show id"     to containerId,
            "show name"   to containerInfo,
            "artist name" to artistName,
            "content type" to if (isAudioOnly) "audio webcast" else "webcast",
            "type"        to "live",
            "quality"     to if (isHd) "hd" else "sd",
            "category"    to "free"
        )
        facade.amplitudeAnalytics.trackPlaybackStarted(bundle)
    }

    @JvmStatic
    private fun concurrencyLogStart(facade: AnalyticsFacade, bundle: Bundle) {
        // putString replaces existing keys, so the origin set by buildTrackBundle ends up as
        // Android; these keys must be written last, just before sending.
        bundle.putString("reason", "concurrency")
        bundle.putString("origin", "Android")
        facade.amplitudeAnalytics.trackPlaybackPaused(bundle)
    }

    @JvmStatic
    fun videoLogStart(facade: AnalyticsFacade, media: PlayableItem, contentType: String) {
        val bundle = buildTrackBundle(media)
        bundle.putString("content type", contentType)
        concurrencyLogStart(facade, bundle)
    }

    @JvmStatic
    fun registrationLog(facade: AnalyticsFacade, userId: String?) {
        val params = Bundle()
        // The date is taken at call time and written through the putFormattedDate extension rather
        // than as a raw value.
        params.putFormattedDate("registration date", java.util.Date())

        (facade.firebaseAnalytics).logRegistration(params)
        (facade.appsFlyerAnalytics).registerAccount(userId)
    }

    @JvmStatic
    fun logSubscriptionByBundle(
        facade: AnalyticsFacade,
        artistName: String?,
        bundleId: String?,
        price: Double,
        receipt: String?,
        receiptSignature: String?
    ) {
        // The backslash escapes the dollar sign, so these keys begin with a literal $ instead of
        // being read as string templates.
        val params = bundleOf(
            "\$revenue"   to price,
            "\$receipt"   to receipt,
            "\$receiptSig" to receiptSignature,
            "bundle ID"   to bundleId,
            "artist name" to artistName,
            "\$revenueType" to "webcast"
        )
        params.putFormattedDate("date", java.util.Date())

        // The same params bundle, including receipt and signature, goes to both Amplitude and
        // AppsFlyer, while Firebase gets a call with no parameters.
        facade.amplitudeAnalytics.logWebcastPurchased(params)

        facade.firebaseAnalytics.logPlanPurchase()
        facade.appsFlyerAnalytics.trackLivestreamPurchase(params)
    }
}
