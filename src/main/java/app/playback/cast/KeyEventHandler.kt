/*
 * Contract for key events, where returning true marks the event as handled.
 */
package app.playback.cast

import android.view.KeyEvent

interface KeyEventHandler {
    fun onKeyEvent(keyCode: Int, event: KeyEvent?): Boolean
}
