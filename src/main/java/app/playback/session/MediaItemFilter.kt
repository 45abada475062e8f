/*
 * A yes-or-no test on a media item; the session callback patches playback states only for accepted
 * items.
 */
package app.playback.session

import com.google.android.exoplayer2.MediaItem

interface MediaItemFilter {
    fun accept(item: MediaItem): Boolean
}
