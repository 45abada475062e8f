/*
 * A single-method interface, so callers can pass a lambda that returns the current
 * PlaybackStateCompat or null.
 */
package media.session

import android.support.v4.media.session.PlaybackStateCompat

fun interface PlaybackStateProvider {
    fun getPlaybackState(): PlaybackStateCompat?
}
