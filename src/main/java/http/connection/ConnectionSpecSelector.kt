package http.connection

import java.io.IOException
import java.io.InterruptedIOException
import java.net.ProtocolException
import java.net.UnknownServiceException
import java.security.cert.CertificateException
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSocket

import okhttp3.ConnectionSpec
import okhttp3.internal.applyConnectionSpec

/**
 * Chooses connection specs during call setup.
 */
class ConnectionSpecSelector(private val connectionSpecs: List<ConnectionSpec>) {
    /** The index of the next specification to attempt. */
    private var nextModeIndex: Int = 0
    /**
     * Recomputed on every configure call: true when some spec at or after the advanced index still
     * matches the socket.
     */
    private var isFallbackPossible: Boolean = false
    /**
     * Becomes true on the first failure and stays true for later attempts.
     */
    private var isFallback: Boolean = false

    /**
     * Configures the supplied [SSLSocket] with the first matching connection spec from
     * [nextModeIndex] on and returns that spec.
     *
     * @throws UnknownServiceException if no matching connection spec can be found.
     */
    @Throws(IOException::class)
    fun configureSecureSocket(sslSocket: SSLSocket): ConnectionSpec {
        val tlsConfiguration = connectionSpecs
            .withIndex()
            .drop(nextModeIndex)
            .firstNotNullOfOrNull {
                // The index is kept plus one so the next call starts after the spec just used.
                // With specs [A, B, C] and B chosen, nextModeIndex becomes 2.
                if (it.value.isCompatible(sslSocket)) it.value to (it.index + 1)
                else null
            }?.let { (connectionSpec, index) ->
                nextModeIndex = index
                connectionSpec
            }
            // Throws exception if there's no matching connectionSpec
            ?: throw UnknownServiceException(
                "Unable to find acceptable protocols." +
                    " isFallback=$isFallback," +
                    " modes=$connectionSpecs," +
                    " supported protocols=${sslSocket.enabledProtocols.contentToString()}",
            )
        // Must run after nextModeIndex has advanced, so only untried specs count toward a
        // fallback.
        isFallbackPossible = isCompatibleSocket(sslSocket)
        applyConnectionSpec(tlsConfiguration, sslSocket, isFallback)
        return tlsConfiguration
    }

    private fun isCompatibleSocket(socket: SSLSocket): Boolean {
        for (i in nextModeIndex until connectionSpecs.size) {
            if (connectionSpecs[i].isCompatible(socket)) return true
        }
        return false
    }

    /**
     * Marks further attempts as fallbacks and returns true if another connection spec may be
     * tried after [e].
     */
    fun connectionFailed(e: IOException): Boolean {
        isFallback = true

        // Only SSLException may fall back. Protocol errors, interrupts, certificate failures and
        // peer-verification failures are never retried with another spec.
        return isFallbackPossible &&
            e !is ProtocolException &&
            e !is InterruptedIOException &&
            !(e is SSLHandshakeException && e.cause is CertificateException) &&
            e !is SSLPeerUnverifiedException &&
            e is SSLException
    }
}
