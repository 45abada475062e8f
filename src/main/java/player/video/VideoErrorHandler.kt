/*
 * Turns video playback errors into user feedback: a dialog for communication breakdowns and for
 * HTTP 403 source failures, and an offline snackbar for retry requests and connection-related
 * source failures. onPlaybackError does nothing while picture-in-picture is active and checks its
 * cases in order, so the first match wins. Both dialogs are shown under the tag
 * "VideoPlayerError", which dismissErrorDialog uses to find and remove whichever one is open.
 */
package player.video

import android.content.Context
import errors.ErrorHandler
import errors.ErrorHandler.ErrorDialogHost
import errors.ErrorHandler.ErrorType
import logging.Logger
import app.pip.PictureInPictureController
import app.ui.sort.ConfirmationDialog
import com.android.volley.NoConnectionError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.upstream.HttpDataSource
import net.bravatec.livephish.R
import net.bravatec.utils.NoConnectivityException
import okhttp3.internal.http2.ConnectionShutdownException
import ui.offlinesnackbar.OfflineSnackbar
import java.net.MalformedURLException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertificateException
import javax.net.ssl.SSLHandshakeException

/** Default video playback error mapping. */
class VideoErrorHandler(
    private val context: Context,
    private val pictureInPictureManager: PictureInPictureController,
) : ErrorHandler {
    private fun showCommunicationError(fragment: ErrorDialogHost) {
        ConfirmationDialog
            .newActionDialog(
                title = context.getString(R.string.error),
                subtitle = context.getString(R.string.communication_breakdown_compound),
                confirmText = context.getString(R.string.ok),
            ).show(fragment.parentFragmentManager, "VideoPlayerError")
    }

    /**
     * Unlike the communication dialog, confirming this one also calls fragment.close() on the
     * host.
     */
    private fun showUnavailableContentError(fragment: ErrorDialogHost) {
        ConfirmationDialog
            .newActionDialog(
                title = context.getString(R.string.error),
                subtitle = context.getString(R.string.unavailable_content_message),
                confirmText = context.getString(R.string.ok),
                confirmAction = {
                    fragment.close()
                },
            ).show(fragment.parentFragmentManager, "VideoPlayerError")
    }

    override fun onPlaybackError(
        type: ErrorType,
        fragment: ErrorDialogHost,
    ) {
        // Returns before any dialog or snackbar is shown, so errors raised in picture-in-picture
        // mode produce no feedback at all.
        if (pictureInPictureManager.isInPictureInPictureMode()) return

        // There is no else branch, so a type that matches no case, such as a non-source
        // PlaybackFailure, shows nothing.
        when {
            type == ErrorType.CommunicationBreakdown -> {
                showCommunicationError(fragment)
            }

            type == ErrorType.Retry -> {
                OfflineSnackbar.show(fragment.requireView())
            }

            // Only a source-type ExoPlaybackException whose source exception is a 403 response
            // counts here. A 404 response fails this check and is also excluded by the
            // response-code rule in the next branch, so it shows nothing unless its cause is a
            // Volley connection error.
            type is ErrorType.PlaybackFailure &&
                (type.exception as? ExoPlaybackException)?.let {
                    it.type == ExoPlaybackException.TYPE_SOURCE &&
                        it.sourceException.let { exception ->
                            exception is HttpDataSource.InvalidResponseCodeException &&
                                exception.responseCode == 403
                        }
                } == true
            -> {
                showUnavailableContentError(fragment)
            }

            // Source errors caused by a missing or broken connection
            type is ErrorType.PlaybackFailure &&
                (type.exception as? ExoPlaybackException)?.let {
                    it.type == ExoPlaybackException.TYPE_SOURCE && it.sourceException.let { exception ->
                        when {
                            exception is SocketTimeoutException -> true
                            exception is SocketException -> true
                            // Other HTTP data source failures count as connection problems, except
                            // those caused by a malformed URL and those carrying a server response
                            // code.
                            exception is HttpDataSource.HttpDataSourceException &&
                                exception.cause !is MalformedURLException &&
                                exception !is HttpDataSource.InvalidResponseCodeException -> true

                            // Tests the cause rather than the exception itself, and only Volley's
                            // no-connection and timeout subtypes qualify.
                            exception.cause is VolleyError &&
                                (exception.cause is NoConnectionError || exception.cause is TimeoutError) -> true

                            exception is UnknownHostException -> true
                            exception is ConnectionShutdownException -> true
                            exception is NoConnectivityException -> true
                            // A handshake failure caused by a certificate problem is not treated
                            // as offline, while other handshake failures are.
                            exception is SSLHandshakeException -> exception.cause !is CertificateException
                            else -> false
                        }
                    }
                } == true
            -> OfflineSnackbar.show(fragment.requireView())
        }
    }

    /**
     * Returns quietly when no dialog with the tag is attached. Exceptions from committing the
     * removal are logged, not rethrown, so dismissal never crashes the caller.
     */
    override fun dismissErrorDialog(fragment: ErrorDialogHost) {
        val dialog =
            fragment.parentFragmentManager.findFragmentByTag("VideoPlayerError")
                ?: return
        try {
            fragment.parentFragmentManager.beginTransaction().remove(dialog).commit()
        } catch (e: Exception) {
            Logger.error(e, "Failed to close video error dialog")
        }
    }

    companion object {
        private const val TAG = "VideoPlayerError"
    }
}
