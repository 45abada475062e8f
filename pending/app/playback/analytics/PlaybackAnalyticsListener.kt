package app.playback.analytics

import app.analytics.AnalyticsFacade
import app.analytics.session.AnalyticsSession
import app.audio.quality.AudioQuality
import app.audio.quality.AudioQualityDetector
import app.preferences.UserPreferences
import com.google.android.exoplayer2.MediaItem
import nb.o1_2

class PlaybackAnalyticsListener(
    private val analyticsService: AnalyticsFacade,
    private val audioFormatDetector: AudioQualityDetector,
    private val userStorage: UserPreferences,
) : o1_2 {

    /**
     * Read on every access rather than cached.
     */
    private val analyticsSession: AnalyticsSession
        get() = analyticsService.firebaseAnalytics

    private val userId: String
        get() = userStorage.userId

    override fun r0(
        eventTime: o1_2.b_2,
        mediaItem: MediaItem?,
        reason: Int
    ) {
        super.r0(eventTime, mediaItem, reason)
        // Any quality other than REGULAR counts as lossless, including MQA and SONY360.
        val isLossless = audioFormatDetector.quality != AudioQuality.REGULAR
        // Null items are not tracked, and userId is read at event time.
        mediaItem?.let { analyticsSession.trackMediaItem(mediaItem, isLossless, userId) }
    }
}
