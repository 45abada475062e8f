package app.account

import android.os.SystemClock

/**
 * The server's clock as last seen in a response's Date header (OkHttpModule updates it);
 * PlaybackUrlProvider signs its requests with it.
 */
class ServerTimeHolder {

    @Volatile
    private var serverTimeMs = 0L

    @Volatile
    private var receivedAtElapsedMs = 0L

    fun update(serverTimeMs: Long) {
        this.serverTimeMs = serverTimeMs
        receivedAtElapsedMs = SystemClock.elapsedRealtime()
    }

    /** Now on the server's clock: the last server time plus the time passed since; the device clock until one is seen. */
    fun currentTimeMs(): Long =
        if (receivedAtElapsedMs == 0L) System.currentTimeMillis()
        else serverTimeMs + (SystemClock.elapsedRealtime() - receivedAtElapsedMs)
}
