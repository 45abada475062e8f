/*
 * Holds one process-wide clock offset taken from a server Date header; syncServerTime updates it
 * and the getters apply it to local time.
 */
package app.timesync

import java.util.Date
import logging.Logger
import okhttp3.HttpUrl
import app.util2.DateUtils

object ServerTimeSync {
    // Local clock minus server clock, in milliseconds
    @Volatile
    private var timeOffsetMs: Long = 0L

    @JvmStatic
    fun getSyncElapsedMs(): Long = System.currentTimeMillis() - timeOffsetMs

    fun getOffsetSeconds(): Long = timeOffsetMs / 1000

    @Synchronized
    fun syncServerTime(serverDate: String, url: HttpUrl, timeServer: String?) {
        val serverTimeMs = DateUtils.parseHttpDateMillis(serverDate)
        // A zero parse result is ignored, so the previous offset stays.
        if (serverTimeMs == 0L) return

        timeOffsetMs = Date().time - serverTimeMs
        Logger.Log2.log("serverDate: $serverDate; timeOffsetMs: $timeOffsetMs; timeServer: $timeServer - $url")
    }
}
