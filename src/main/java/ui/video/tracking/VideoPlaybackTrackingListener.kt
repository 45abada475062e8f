/*
 * Forwards player events to VideoPlaybackTracking, choosing pause, resume or stop from the
 * playback state and play-when-ready.
 */
package ui.video.tracking


class VideoPlaybackTrackingListener(
    private val videoPlaybackTracking: VideoPlaybackTracking
) : PlaybackEventListener {

    /**
     * Starts as true, so a state 3 that arrives before any play-when-ready event still resumes
     * tracking.
     */
    private var playWhenReady = true

    override fun onPlaybackStateChanged(state: Int) {
        super.onPlaybackStateChanged(state)
        when (state) {
            // 1 and 2 pause, 3 resumes only while play is requested, and 4 stops, which reports the
            // remaining duration. Other states are ignored.
            1, 2 -> videoPlaybackTracking.pause()
            3 -> if (playWhenReady) videoPlaybackTracking.resume()
            4 -> videoPlaybackTracking.stop()
        }
    }

    override fun onPlaybackReleased() {
        videoPlaybackTracking.stop()
    }

    override fun onPlayWhenReadyChanged(shouldPlayWhenReady: Boolean, reason: Int) {
        super.onPlayWhenReadyChanged(shouldPlayWhenReady, reason)
        // Stored for onPlaybackStateChanged, which resumes on state 3 only if play is requested.
        playWhenReady = shouldPlayWhenReady
        if (shouldPlayWhenReady) {
            videoPlaybackTracking.resume()
        } else {
            videoPlaybackTracking.pause()
        }
    }
}
