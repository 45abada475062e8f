package net.bravatec.playback2.cast.core

import android.content.Context

import app.entrypoint.ApiProvider
import cast.CastConfig

import eq.c_2

import cast.framework.d_2
import cast.framework.k_2
import cast.framework.q_2

import app.cast.media.a_2

class CastOptionsProvider : k_2 {

    /**
     * Returning null means no session providers are added beyond the default one.
     */
    override fun getAdditionalSessionProviders(context: Context): List<q_2>? {
        return null
    }

    override fun getCastOptions(context: Context): d_2 {
        val mediaOptions = a_2.a_3()
            .f(null)
            .e(false)
            .a()

        val launchOptions = com.google.android.gms.cast.d_2.a_2()
            .e(false)
            .a()

        // The receiver app id is read from the ApiProvider entry point on every call.
        val castConfig = resolveCastConfig(context)

        return d_2.a_2()
            .e(castConfig.receiverAppId)
            .b(mediaOptions)
            .d(launchOptions)
            .c(true)
            .f(true)
            .g(true)
            .a()
    }

    private fun resolveCastConfig(context: Context): CastConfig {
        val api = c_2
            .a(context.applicationContext, ApiProvider::class.java)
            .provideApi()
        return api
    }
}
