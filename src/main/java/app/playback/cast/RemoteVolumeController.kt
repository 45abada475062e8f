/*
 * Sends hardware volume key presses to the selected remote media route while casting. A local
 * volume, taken from the route at construction, is stepped or set within zero and the route's
 * maximum. Each change is also sent to the route, which is looked up again on every call.
 */
package app.playback.cast

import android.os.Build
import android.view.KeyEvent
import app.cast.CastController
import androidx.mediarouter.media.MediaRouter
import com.google.android.exoplayer2.util.Util

class RemoteVolumeController constructor(
    private val router: MediaRouter,
    private val castSessionManager: CastController,
) : KeyEventHandler {

    companion object {
        private const val DELTA_UP = 1
        private const val DELTA_DOWN = -1
        private const val DELTA_NONE = 0

        @JvmStatic
        fun isSupported(): Boolean {
            // True only on exactly API level S, so any other level makes onKeyEvent decline.
            return Build.VERSION.SDK_INT == Build.VERSION_CODES.S
        }
    }

    private var volume = findCastRoute()?.getVolume() ?: 0

    /**
     * Picks the first selected route whose playback type is 1, or null when none matches.
     */
    private fun findCastRoute(): MediaRouter.RouteInfo? =
        router.getRoutes().firstOrNull { it.getPlaybackType() == 1 && it.isSelected() }

    override fun onKeyEvent(keyCode: Int, event: KeyEvent?): Boolean {
        if (!isSupported()) return false
        if (!castSessionManager.isCasting()) return false
        return when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                adjustVolume(DELTA_UP)
                true
            }

            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                adjustVolume(DELTA_DOWN)
                true
            }

            else -> false
        }
    }

    /**
     * A step that would pass the maximum or drop below zero becomes zero. With volume 10 and
     * maximum 10, an up step keeps 10 and requests a change of 0.
     */
    fun adjustVolume(delta: Int) {
        val localDelta = if (
            ((delta > DELTA_NONE) && (volume + delta > getMaxVolume())) ||
            ((delta < DELTA_NONE) && (volume + delta < 0))
        ) {
            DELTA_NONE
        } else {
            delta
        }
        volume += localDelta
        findCastRoute()?.requestUpdateVolume(localDelta)
    }

    fun getVolume(): Int {
        return volume
    }

    fun getMaxVolume(): Int {
        val result = findCastRoute()?.getVolumeMax() ?: 0

        return result
    }

    fun setVolume(volume: Int) {
        // Clamped to the range 0 to the maximum, so asking for 15 with a maximum of 10 stores and
        // requests 10, and with no route it stores and requests 0.
        this.volume = Util.constrainValue(volume, 0, getMaxVolume())
        findCastRoute()?.requestSetVolume(this.volume)
    }
}
