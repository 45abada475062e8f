package app.playback.cast

import android.content.Context
import com.google.android.exoplayer2.Player
import com.google.android.gms.cast.MediaLiveSeekableRange
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import logging.Logger

/**
 * Result is end minus start in the units the range uses; it is negative when the end precedes the
 * start.
 */
fun MediaLiveSeekableRange.liveStreamDuration(): Long {
    return (this.getEndTime() - this.getStartTime())
}

/**
 * Any value other than the three player repeat modes throws IllegalArgumentException.
 */
fun Int.toCastRepeatMode(): Int {
    return when (this) {
        Player.REPEAT_MODE_OFF -> MediaStatus.REPEAT_MODE_REPEAT_OFF
        Player.REPEAT_MODE_ONE -> MediaStatus.REPEAT_MODE_REPEAT_SINGLE
        Player.REPEAT_MODE_ALL -> MediaStatus.REPEAT_MODE_REPEAT_ALL
        else -> throw IllegalArgumentException()
    }
}

/**
 * True only when Play Services reports SUCCESS and CastContext.getSharedInstance(this) returns without throwing; the
 * exception is logged, not rethrown.
 */
fun Context.isCastAvailable(): Boolean {
    val isGooglePlayServicesAvailable =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS
    return if (isGooglePlayServicesAvailable) {
        try {
            // Any failure here means casting is unavailable.
            CastContext.getSharedInstance(this)
            true
        } catch (e: Exception) {
            Logger.forTag("Playback2Tag").logException(e, "CastContext is unavailable")
            false
        }
    } else false
}
