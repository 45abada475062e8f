/*
 * Holds the latest cast media status, which stays null until something assigns it.
 */
package app.playback.cast

import com.google.android.gms.cast.MediaStatus

class CastMediaStatusHolder {

    var mediaStatus: MediaStatus? = null
}
