/*
 * Routes ExoPlayer's EventLogger output into Timber under the ExoEventLogger tag, with debug
 * messages at debug level and errors at error level.
 */
package playback.util

import timber.log.Timber
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.util.EventLogger

class ExoEventLogger(trackSelector: MappingTrackSelector) : EventLogger(trackSelector) {
    companion object {
        private const val TAG = "ExoEventLogger"
    }

    override fun logd(msg: String) {
        Timber.tag(TAG).d(msg)
    }

    override fun loge(msg: String) {
        Timber.tag(TAG).e(msg)
    }
}
