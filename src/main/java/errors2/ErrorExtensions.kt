/*
 * Sorts failures from ExoPlayer playback, Volley requests and plain I/O into kinds: cache failure,
 * forbidden (403) or missing (404) content, failed stream-link resolution and network failure.
 * Each check is a Boolean extension that tests exception types, HTTP response codes or causes. The
 * network checks share one set of rules. isPlaybackNetworkFailure unwraps an
 * ExoPlaybackException's source exception and then applies the same tests that isIoNetworkFailure
 * applies to an IOException directly.
 */
package errors2

import com.android.volley.NoConnectionError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.upstream.HttpDataSource.HttpDataSourceException
import com.google.android.exoplayer2.upstream.HttpDataSource.InvalidResponseCodeException
import com.google.android.exoplayer2.upstream.cache.Cache
import net.bravatec.livephish.playback.error.FailedStreamLinkResolutionException
import net.bravatec.utils.NoConnectivityException
import okhttp3.internal.http2.ConnectionShutdownException
import java.io.IOException
import java.net.MalformedURLException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertificateException
import javax.net.ssl.SSLHandshakeException

internal fun IOException.isCacheFailure(): Boolean {
    return this is Cache.CacheException
}

/**
 * Looks exactly two cause levels down, so a FailedStreamLinkResolutionException set as the direct
 * cause, or wrapped one level deeper, yields false.
 */
internal fun PlaybackException.isFailedStreamLinkResolution(): Boolean {
    return this is ExoPlaybackException &&
            cause?.cause is FailedStreamLinkResolutionException
}

/**
 * The type test comes first and && short-circuits, so sourceException is read only for TYPE_SOURCE
 * errors, the only type for which ExoPlayer provides it.
 */
internal fun PlaybackException.isForbiddenPlaybackContent(): Boolean {
    return this is ExoPlaybackException &&
            type == ExoPlaybackException.TYPE_SOURCE &&
            sourceException.isForbiddenContent()
}

internal fun IOException.isForbiddenContent(): Boolean {
    return this is InvalidResponseCodeException && responseCode == 403
}

/**
 * Only no-connection and timeout errors count; a Volley error carrying an HTTP error response
 * returns false.
 */
fun VolleyError.isVolleyNetworkFailure(): Boolean {
    return this is NoConnectionError || this is TimeoutError
}

internal fun PlaybackException.isPlaybackNetworkFailure(): Boolean {
    return if (this is ExoPlaybackException) {
        if (type == ExoPlaybackException.TYPE_SOURCE) {
            val exception = sourceException
            // An SSL handshake failure counts as a network failure unless its cause is a
            // CertificateException, so a rejected certificate is not treated as lost connectivity.
            // A source exception whose cause is not a VolleyError makes the safe cast null, so
            // that term is false.
            exception is SocketTimeoutException || exception is SocketException ||
                    (exception is HttpDataSourceException && exception.isHttpDataSourceNetworkFailure()) ||
                    (exception?.cause as? VolleyError)?.isVolleyNetworkFailure() == true ||
                    exception is UnknownHostException ||
                    exception is ConnectionShutdownException ||
                    exception is NoConnectivityException ||
                    (exception is SSLHandshakeException &&
                            exception.cause !is CertificateException)
        } else {
            false
        }
    } else {
        false
    }
}

/**
 * Example: an InvalidResponseCodeException for a 500 response returns false, while a plain
 * HttpDataSourceException caused by a dropped connection returns true.
 */
internal fun HttpDataSourceException.isHttpDataSourceNetworkFailure(): Boolean {
    // Malformed URLs and HTTP error responses are not connectivity problems
    return cause !is MalformedURLException && this !is InvalidResponseCodeException
}

/**
 * Same rules as the source branch of isPlaybackNetworkFailure, applied to the IOException itself
 * rather than to a playback error's source.
 */
internal fun IOException.isIoNetworkFailure(): Boolean {
    return (this is SocketTimeoutException || this is SocketException) ||
            (this is HttpDataSourceException && this.isHttpDataSourceNetworkFailure()) ||
            (this.cause as? VolleyError)?.isVolleyNetworkFailure() == true ||
            this is UnknownHostException ||
            this is ConnectionShutdownException ||
            this is NoConnectivityException ||
            (this is SSLHandshakeException &&
                    this.cause !is CertificateException)
}

internal fun IOException.isNotFoundContent(): Boolean {
    return this is InvalidResponseCodeException && responseCode == 404
}
