/* Stand-in for the marketing cloud SDK's entry point (see MarketingCloudSdk.kt): configure() makes
 * the push module, reports its status, and hands it to requestSdk callers (queued until then). */
package com.salesforce.marketingcloud.sfmcsdk

import android.content.Context
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.MarketingCloudSdk

class InitializationStatus(val status: Int, private val exception: Throwable?) {
    fun unrecoverableException(): Throwable? = exception
    override fun toString() = "InitializationStatus(status=$status)"

    companion object {
        const val SUCCESS = 1
        const val FAILURE = -1
    }
}

class SFMCSdkModuleConfig private constructor(val pushModuleConfig: MarketingCloudConfig?) {
    class Builder {
        var pushModuleConfig: MarketingCloudConfig? = null
    }

    companion object {
        fun build(block: Builder.() -> Unit) = SFMCSdkModuleConfig(Builder().apply(block).pushModuleConfig)
    }
}

fun interface PushModuleReadyListener {
    fun ready(module: MarketingCloudSdk)
}

class SFMCSdk private constructor(private val push: MarketingCloudSdk?) {
    fun mp(listener: PushModuleReadyListener) {
        push?.let { listener.ready(it) }
    }

    companion object {
        @Volatile private var instance: SFMCSdk? = null
        private val waiting = mutableListOf<(SFMCSdk) -> Unit>()

        @JvmStatic
        fun configure(context: Context, config: SFMCSdkModuleConfig, onStatus: (InitializationStatus) -> Unit) {
            val sdk = SFMCSdk(config.pushModuleConfig?.let { MarketingCloudSdk(context.applicationContext, it) })
            val pending = synchronized(waiting) { instance = sdk; waiting.toList().also { waiting.clear() } }
            pending.forEach { it(sdk) }
            // Status is always success and arrives synchronously after the queued callbacks run;
            // the SDK initializes in the background and can report failure.
            onStatus(InitializationStatus(InitializationStatus.SUCCESS, null))
        }

        @JvmStatic
        fun requestSdk(callback: (SFMCSdk) -> Unit) {
            val sdk = synchronized(waiting) { instance ?: run { waiting += callback; null } }
            sdk?.let(callback)
        }

        /** The configured push module, or null before configure(). */
        @JvmStatic
        fun pushModule(): MarketingCloudSdk? = instance?.push
    }
}
