/*
 * Detects ExoPlayer source errors that look like connection failures, then holds a five-minute
 * retry window after which the player is paused. Player callbacks open the window on a network
 * error and close it on a cleared error or when playWhenReady turns false. The connectivity
 * callback resumes playback if connection returns within that window. The callbacks share the
 * pending job, the error timestamp and the retrying flag. Registered listeners hear true or false
 * as the window opens and closes. init registers both callbacks and release removes them.
 */
package app.playback.state2

import android.annotation.SuppressLint
import app.cast.CastController
import logging.Logger
import app.playback.core.PlayerControl
import app.playback.core.PlayerListener
import app.playback.media.PlaybackConcurrencyHelper
import app.scale.Lifecycle
import app.util.ConnectivityListener
import app.util.ConnectivityMonitor
import com.android.volley.NoConnectionError
import com.android.volley.TimeoutError
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.upstream.HttpDataSource
import java.net.MalformedURLException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertificateException
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.bravatec.utils.NoConnectivityException
import okhttp3.internal.http2.ConnectionShutdownException

// A source error caused by a lost, timed out or refused connection
private val PlaybackException.isNetworkError: Boolean
    get() {
        // The type check comes first because sourceException is only meaningful for source errors;
        // any other kind of error is never treated as a network error.
        if (this !is ExoPlaybackException || type != ExoPlaybackException.TYPE_SOURCE) return false
        val cause = sourceException
        // HTTP data source failures count unless caused by a malformed URL or a bad response code,
        // and SSL handshake failures count unless caused by a certificate problem. The Volley
        // errors are checked one level down, on the cause's cause.
        return cause is SocketTimeoutException ||
            cause is SocketException ||
            (cause is HttpDataSource.HttpDataSourceException &&
                cause.cause !is MalformedURLException &&
                cause !is HttpDataSource.InvalidResponseCodeException) ||
            cause.cause is NoConnectionError ||
            cause.cause is TimeoutError ||
            cause is UnknownHostException ||
            cause is ConnectionShutdownException ||
            cause is NoConnectivityException ||
            (cause is SSLHandshakeException && cause.cause !is CertificateException)
    }

class RetryStateManager(
    private val playbackManager: PlayerControl,
    private val castSessionManager: CastController,
    private val concurrencyHelper: PlaybackConcurrencyHelper,
    private val connectivityMonitor: ConnectivityMonitor,
    private val coroutineScope: CoroutineScope,
) : PlayerListener, Lifecycle {

    private val connectivityListener = object : ConnectivityListener {
        @SuppressLint("DiscouragedApi")
        override fun onConnected() {
            val isCurrentError = playbackManager.playbackError
            // False when no network error was recorded. With the error at time t, a connection at
            // t+299,999 ms is inside the window and one at t+300,001 ms is not.
            val isGracePeriod = networkErrorTime?.let { System.currentTimeMillis() - it <= GRACE_PERIOD_MS } ?: false
            val wasPlayingWhenError = isCurrentError?.isNetworkError == true
            val wasMuted = playbackManager.isMuted
            val isCastConnected = castSessionManager.isConnected()
            // All four conditions must hold, so a non-network error, an expired window, isMuted
            // being false or a connected cast session each block the resume.
            val shouldResumePlayback =
                wasPlayingWhenError && isGracePeriod && wasMuted && !isCastConnected
            val logLine =
                "Connection restored, resuming: $shouldResumePlayback, grace period: $isGracePeriod, had network error: $wasPlayingWhenError, play when ready: $wasMuted, is connecting to cast: $isCastConnected"

            // The log line is written only when the current error is a network error, even if
            // playback is not resumed.
            if (wasPlayingWhenError){
                Logger.Log2.info(logLine)
            }

            if (!shouldResumePlayback) return

            // The player is prepared before play is requested through the concurrency helper.
            playbackManager.prepare()

            concurrencyHelper.performWithConcurrency {
                playbackManager.play()
            }
        }
    }

    override fun init() {
        playbackManager.addListener(this)
        connectivityMonitor.addListener(connectivityListener)
    }

    private var retryJob: Job? = null
    private var networkErrorTime: Long? = null
    /**
     * Mirrors the last value sent to listeners and is exposed through isRetryingState.
     */
    private var isRetrying: Boolean = false
    private val listeners = mutableSetOf<RetryListener>()

    /**
     * Listeners are told false even when no retry was running.
     */
    private fun resetRetry() {
        retryJob?.cancel()
        retryJob = null
        isRetrying = false
        listeners.forEach { it.onRetryStateChanged(false) }
    }

    private fun startRetry() {
        isRetrying = true
        listeners.forEach { it.onRetryStateChanged(true) }
        // Cancelling the old job means a repeated network error restarts the five-minute timer
        // instead of running two.
        retryJob?.cancel()
        retryJob = coroutineScope.launch {
            // If resetRetry cancels the job during this delay, the pause below never runs.
            delay(GRACE_PERIOD_MS)
            Logger.Log2.info("Retry timeout, pausing player")

            withContext(Dispatchers.Main) {
                playbackManager.pause()
            }

            // This cancels the job that is still running, but nothing suspends afterwards, so
            // listeners still receive false.
            resetRetry()
        }
    }

    override fun onPlayerError(error: PlaybackException?) {
        super.onPlayerError(error)
        // only execute this block if user was playing at time of
        // error, otherwise no point to retry
        if (!playbackManager.isMuted) return

        // Only a network error stores a timestamp, so any other error or a null error stops a
        // later reconnect from resuming playback.
        networkErrorTime = if (error?.isNetworkError == true) {
            System.currentTimeMillis()
        } else {
            null
        }

        when {
            error == null -> {
                if (retryJob != null) {
                    Logger.Log2.debug("Error reset, cancelling pending retry")
                }
                resetRetry()
            }
            // A non-null error that is not a network error matches neither branch and leaves a
            // pending retry running.
            error.isNetworkError -> {
                Logger.Log2.warn(
                    NoConnectivityException(),
                    "Encountered network error, scheduling retry")
                startRetry()
            }
        }
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        super.onPlayWhenReadyChanged(playWhenReady, reason)
        // Only a change to false ends the window and clears the timestamp.
        if (playWhenReady) return

        networkErrorTime = null
        resetRetry()
    }

    fun isRetryingState() = isRetrying

    /**
     * Listeners are kept in a set, so adding the same one twice has no effect, and the Boolean
     * from add is returned.
     */
    fun addListener(listener: RetryListener) = listeners.add(listener)

    fun removeListener(listener: RetryListener) = listeners.remove(listener)

    override fun release() {
        playbackManager.removeListener(this)
        connectivityMonitor.removeListener(connectivityListener)
    }

    companion object {
        /**
         * 5 × 60 × 1000 = 300,000 ms, used both as the reconnect window and as the retry timeout.
         */
        private const val GRACE_PERIOD_MS = 5 * 60 * 1000L
    }

    fun interface RetryListener {

        fun onRetryStateChanged(isRetrying: Boolean)
    }
}
