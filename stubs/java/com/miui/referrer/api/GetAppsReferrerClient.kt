/*
 * Stand-in for Xiaomi's GetApps install-referrer library, which the AppsFlyer SDK calls when it is
 * present (not served by any registry). There is no GetApps store here: a connection reports the
 * service unavailable, as on a device without it.
 */
package com.miui.referrer.api

import android.content.Context

interface GetAppsReferrerStateListener {
    fun onGetAppsReferrerSetupFinished(responseCode: Int)
    fun onGetAppsServiceDisconnected()
}

class GetAppsReferrerDetails(
    val installReferrer: String?,
    val referrerClickTimestampSeconds: Long,
    val installBeginTimestampSeconds: Long,
    val referrerClickTimestampServerSeconds: Long,
    val installBeginTimestampServerSeconds: Long,
    val installVersion: String?,
)

class GetAppsReferrerClient private constructor() {
    fun startConnection(listener: GetAppsReferrerStateListener) {
        listener.onGetAppsReferrerSetupFinished(SERVICE_UNAVAILABLE)
    }

    fun isReady(): Boolean = false

    fun getInstallReferrer(): GetAppsReferrerDetails =
        throw IllegalStateException("GetApps referrer service is not connected")

    fun endConnection() {}

    class Builder internal constructor() {
        fun build() = GetAppsReferrerClient()
    }

    companion object {
        const val SERVICE_UNAVAILABLE = 1

        fun newBuilder(context: Context) = Builder()
    }
}
