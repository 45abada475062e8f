/*
 * Decides which controllers may connect to the media session. A package is accepted when it is in
 * the configured allow list, when the platform media session manager trusts it for media control,
 * or when it matches one of three fixed names; Bluetooth is refused outright below API 29.
 * Rejected requests are logged as errors.
 */
package session

import android.content.Context
import android.os.Build
import androidx.media2.session.MediaSession
import cast.SecurityConfig
import timber.log.Timber
import androidx.media.MediaSessionManager

class MediaSessionAccessManager(
    private val context: Context,
    private val config: SecurityConfig,
) {
    /**
     * Created when the first trust check runs; because the || chain short-circuits, that only
     * happens for packages outside allowedPackages.
     */
    private val trustVerifier: MediaSessionManager by lazy { MediaSessionManager.getSessionManager(context) }

    private class UnexpectedRequestException(message: String) : IllegalStateException(message)

    fun isAllowedController(controllerInfo: MediaSession.ControllerInfo): Boolean {
        if (Build.VERSION.SDK_INT < 29 && controllerInfo.packageName == BLUETOOTH_PACKAGE) {
            // Bluetooth controllers are rejected before API 29
            return false
        }
        Timber.tag("Playback2Tag").i("Handling media session request from ${controllerInfo.packageName}")
        val isAllowedConsumer = controllerInfo.packageName in config.allowedPackages ||
                    isTrustedController(controllerInfo) ||
                    controllerInfo.packageName == GOOGLE_PROJECTION_PACKAGE ||
                    controllerInfo.packageName == MEDIA_CONTROLLER_CLASS_NAME ||
                    controllerInfo.packageName == GOOGLE_ASSISTANT_PACKAGE
        if (!isAllowedConsumer)
            /**
             * The exception is never thrown and only carries a stack trace into the error log;
             * building its message runs the trust check a second time.
             */
            UnexpectedRequestException("Unexpected media session request from ${controllerInfo.packageName}, trusted: ${isTrustedController(controllerInfo)}").let {
                Timber.tag("Playback2Tag").e(it, it.message.orEmpty())
            }

        return isAllowedConsumer
    }

    private fun isTrustedController(controllerInfo: MediaSession.ControllerInfo): Boolean =
        trustVerifier.isTrustedForMediaControl(
            MediaSessionManager.RemoteUserInfo(controllerInfo.packageName, controllerInfo.uid, controllerInfo.uid)
        )

    companion object {
        private const val MEDIA_CONTROLLER_CLASS_NAME = "android.media.session.MediaController"
        private const val BLUETOOTH_PACKAGE = "com.android.bluetooth"
        private const val GOOGLE_ASSISTANT_PACKAGE = "com.google.android.googlequicksearchbox"
        private const val GOOGLE_PROJECTION_PACKAGE = "com.google.android.projection.gearhead"

        // Used by DefaultMediaSessionCallback to single out pauses coming from Google Assistant.
        fun MediaSession.ControllerInfo.isGoogleAssistant(): Boolean = packageName == GOOGLE_ASSISTANT_PACKAGE

    }
}
