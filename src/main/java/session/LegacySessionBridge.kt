package session

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.media2.session.MediaLibraryService.MediaLibrarySession
import android.annotation.SuppressLint

/**
 * Bridges between the browser/source MediaSession2 and the MediaMetadataCompat
 *  and provides access to the compat controller instance.
 */
@SuppressLint("RestrictedApi")
class LegacySessionBridge(private val session: MediaLibrarySession) {

    /**
     * Read from the session on every access, never cached here.
     */
    private val legacySession: MediaSessionCompat
        get() = session.sessionCompat

    // Null when the compat session has no controller
    private val legacyController: MediaControllerCompat?
        get() = legacySession.controller

    fun registerCallback(callback: MediaControllerCompat.Callback) {
        // With no controller this does nothing, so the callback stays unregistered even if a
        // controller appears later.
        legacyController?.registerCallback(callback)
    }

    fun unregisterCallback(callback: MediaControllerCompat.Callback) {
        // Also a no-op without a controller, matching registerCallback.
        legacyController?.unregisterCallback(callback)
    }

    fun setMetadata(metadata: MediaMetadataCompat) {
        legacySession.setMetadata(metadata)
    }

    fun setPlaybackState(state: PlaybackStateCompat) {
        legacySession.setPlaybackState(state)
    }
}
