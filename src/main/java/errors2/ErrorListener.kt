/*
 * Reacts to player errors by logging them and, for some source failures, showing an information
 * dialog on the activity. onPlayerError passes ExoPlaybackExceptions to handlePlaybackException,
 * which forwards only source errors to handleSourceException. There, a 403 response gets a
 * region-availability dialog, network failures are silently ignored, and anything else is logged
 * and shown with a generic error dialog. The activity is held only through a WeakReference. Every
 * dialog goes through withResumedActivity, so nothing is shown when the activity is gone or not at
 * least RESUMED.
 */
package errors2

import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.android.volley.VolleyError
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.upstream.HttpDataSource.HttpDataSourceException
import com.google.android.exoplayer2.upstream.HttpDataSource.InvalidResponseCodeException
import app.ui.sort.ConfirmationDialog
import logging.Logger
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertificateException
import javax.net.ssl.SSLHandshakeException
import net.bravatec.livephish.R
import net.bravatec.utils.NoConnectivityException
import okhttp3.internal.http2.ConnectionShutdownException
import app.playback.core.PlayerListener
import app.tags.FragmentTags.tagOf

class ErrorListener(private val weakActivity: WeakReference<FragmentActivity?>) : PlayerListener {
    /**
     * Runs block only while the activity is resumed. The reference is read again after the check,
     * and let skips block if it has been cleared in between.
     */
    private inline fun withResumedActivity(block: (FragmentActivity) -> Unit) {
        if (!isActivityResumed()) return

        activity?.let(block)
    }

    /**
     * Each access calls get() anew, so it can turn null once the activity has been collected.
     */
    private val activity get() = weakActivity.get()

    private fun isActivityResumed(): Boolean {
        return activity?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true
    }

    private fun handlePlaybackException(exception: ExoPlaybackException) {
        when (exception.type) {
            ExoPlaybackException.TYPE_SOURCE -> {
                handleSourceException(exception.sourceException)
            }

            else -> {
                // Error types other than TYPE_SOURCE are only logged; no dialog is shown for them.
                Logger.e(exception, "Unhandled playback exception")
            }
        }
    }

    private fun handleSourceException(exception: IOException) {
        // Same 403 test as isForbiddenContent. It runs before the network rules, which would
        // reject an InvalidResponseCodeException anyway.
        if (exception is InvalidResponseCodeException && exception.responseCode == 403) {
            Logger.e(exception, "Forbidden content error")
            // If the activity is not resumed, the error is still logged but the user sees nothing.
            withResumedActivity {
                showErrorDialog(it, R.string.not_available_in_region_error)
            }
        } else if (
            exception is SocketTimeoutException || exception is SocketException ||
            (exception is HttpDataSourceException && exception.isHttpDataSourceNetworkFailure()) ||
            (exception.cause as? VolleyError)?.isVolleyNetworkFailure() == true ||
            exception is UnknownHostException ||
            exception is ConnectionShutdownException ||
            exception is NoConnectivityException ||
            (exception is SSLHandshakeException &&
                    exception.cause !is CertificateException)
        ) {
            // Network failures are not reported here
        } else {
            // Reached for any other source failure, for example a 404 or 500
            // InvalidResponseCodeException, or an SSL handshake whose cause is a
            // CertificateException.
            Logger.e(exception, "Unhandled source exception")
            withResumedActivity {
                showErrorDialog(it, R.string.error_common)
            }
        }
    }

    private fun showErrorDialog(activity: FragmentActivity, @StringRes message: Int) {
        val dialog = ConfirmationDialog.newInfoDialog(
            activity.getString(R.string.error),
            activity.getString(message),
            null
        )
        // The dialog is added through the activity's support fragment manager under a tag derived
        // from the ConfirmationDialog class.
        dialog.show(activity.supportFragmentManager, tagOf(ConfirmationDialog::class.java))
    }

    override fun onPlayerError(error: PlaybackException?) {
        super.onPlayerError(error)

        // A null error returns here without any logging.
        if (error == null) return

        when (error) {
            is ExoPlaybackException -> handlePlaybackException(error)

            else -> {
                // A PlaybackException that is not an ExoPlaybackException is only logged, never
                // shown to the user.
                Logger.e(error, "Unhandled general exception")
            }
        }
    }
}
