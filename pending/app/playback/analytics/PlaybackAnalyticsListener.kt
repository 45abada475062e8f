/*
 * Records each media item transition with the analytics session, tagging it with the current user
 * id and a lossless flag. The session and user id are getters that are read again on every event,
 * so changes to them take effect without rebuilding the listener; a null item produces no tracking
 * call.
 */
package app.playback.analytics

import app.analytics.AnalyticsFacade
import app.analytics.session.AnalyticsSession
import app.audio.quality.AudioQuality
import app.audio.quality.AudioQualityDetector
import app.preferences.UserPreferences
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.analytics.AnalyticsListener

class PlaybackAnalyticsListener(
    private val analyticsService: AnalyticsFacade,
    private val audioFormatDetector: AudioQualityDetector,
    private val userStorage: UserPreferences,
) : AnalyticsListener {

    /**
     * Resolved through the facade on every access rather than held, so each event uses whatever
     * session the facade holds at that moment.
     */
    private val analyticsSession: AnalyticsSession
        get() = analyticsService.firebaseAnalytics

    private val userId: String
        get() = userStorage.userId

    override fun onMediaItemTransition(
        eventTime: AnalyticsListener.EventTime,
        mediaItem: MediaItem?,
        reason: Int
    ) {
        super.onMediaItemTransition(eventTime, mediaItem, reason)
        // Any quality other than REGULAR counts as lossless, so HIFI, MQA and SONY360 all give
        // true.
        val isLossless = audioFormatDetector.quality != AudioQuality.REGULAR
        mediaItem?.let { analyticsSession.trackMediaItem(mediaItem, isLossless, userId) }
    }
}
