/*
 * Builds a RadioMetadataProvider from the app's singleton component and calls its
 * computeDelayMillis on hand-made tracks, each with a duration and a start timestamp in its
 * metadata. The returned delay is checked against the expected wait for the next fetch.
 */
package player

import app.di.component.SingletonC
import app.playback.media.setDuration
import app.playback.media.setTrackStartTimestamp
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import net.bravatec.livephish.LivePhishApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import playback.live.LiveMetadataManager
import playback.radio.RadioMetadataProvider

/**
 * The radio's now-playing schedule: the next metadata fetch comes when the current track ends,
 * every 30 s while the track's length is unknown, and never sooner than 15 s.
 */
@RunWith(RobolectricTestRunner::class)
class RadioMetadataScheduleTest {
    private val app = RuntimeEnvironment.getApplication() as LivePhishApplication
    private val component = app.generatedComponent() as SingletonC
    /**
     * The auth provider's calls throw, so any path of computeDelayMillis that reached them would
     * fail these tests.
     */
    private val provider = RadioMetadataProvider(app, unusedRepository(), component.billing.subscriptionProvider.get(),
        component.playback.playerControl.get())
    private val manager = object : LiveMetadataManager {
        override fun requestUpdate() = Unit
        override fun release() = Unit
    }

    private fun unusedRepository() = object : app.account.AuthTokenProvider {
        override fun observeAuthToken() = throw UnsupportedOperationException()
        override suspend fun getUserInfo() = throw UnsupportedOperationException()
    }

    /**
     * The start timestamp is now minus startedMsAgo, so the track has been playing for that long
     * when the delay is computed.
     */
    private fun track(durationMs: Long, startedMsAgo: Long) = MediaItem.Builder().setMediaMetadata(
        MediaMetadata.Builder().setTitle("Tweezer").build()
            .setDuration(durationMs)
            .setTrackStartTimestamp(System.currentTimeMillis() - startedMsAgo)
    ).build()

    @Test
    fun theNextFetchComesWhenTheTrackEnds() {
        // 240 000 − 60 000 leaves 180 000 ms. The range allows up to a second to pass between
        // building the track and computing the delay.
        val delay = provider.computeDelayMillis(track(240_000, 60_000), manager)
        assertTrue("$delay", delay in 179_000..180_000)
    }

    @Test
    fun anUnknownLengthIsCheckedEveryThirtySecondsAndNeverSoonerThanFifteen() {
        assertEquals(30_000L, provider.computeDelayMillis(track(0, 0), manager))
        // Only 1 000 ms of this track is left, but the delay is raised to the 15 000 ms floor.
        assertEquals(15_000L, provider.computeDelayMillis(track(240_000, 239_000), manager))
    }
}
