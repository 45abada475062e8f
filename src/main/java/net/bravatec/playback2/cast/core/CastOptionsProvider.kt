/*
 * Builds the Cast framework options, taking the receiver application id from a CastConfig fetched
 * through a Hilt entry point. The framework's own media notification and media session are turned
 * off, saved sessions are resumed, the reconnection service is on, and the receiver app is stopped
 * when a session ends.
 */
package net.bravatec.playback2.cast.core

import android.content.Context

import app.entrypoint.ApiProvider
import cast.CastConfig

import dagger.hilt.EntryPoints

import com.google.android.gms.cast.LaunchOptions
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider

import com.google.android.gms.cast.framework.media.CastMediaOptions

class CastOptionsProvider : OptionsProvider {

    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? {
        // Null means no session providers beyond the default Cast one.
        return null
    }

    override fun getCastOptions(context: Context): CastOptions {
        val mediaOptions = CastMediaOptions.Builder()
            .setNotificationOptions(null)
            .setMediaSessionEnabled(false)
            .build()

        // With relaunch off, starting a session against a receiver already running this app joins
        // it instead of restarting it.
        val launchOptions = LaunchOptions.Builder()
            .setRelaunchIfRunning(false)
            .build()

        val castConfig = resolveCastConfig(context)

        return CastOptions.Builder()
            .setReceiverApplicationId(castConfig.receiverAppId)
            .setCastMediaOptions(mediaOptions)
            .setLaunchOptions(launchOptions)
            .setResumeSavedSession(true)
            .setEnableReconnectionService(true)
            .setStopReceiverApplicationWhenEndingSession(true)
            .build()
    }

    private fun resolveCastConfig(context: Context): CastConfig {
        val api = EntryPoints
            .get(context.applicationContext, ApiProvider::class.java)
            .provideApi()
        return api
    }
}
