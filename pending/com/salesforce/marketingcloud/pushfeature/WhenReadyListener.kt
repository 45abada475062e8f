package com.salesforce.marketingcloud.pushfeature

/**
 * Handed to WhenReadyHandler.execute, which runs at most once per handler.
 */
interface WhenReadyListener {
    /**
     * Callback for when the PushFeature Module instance is ready
     *
     * @param pushFeature the PushFeature Module instance
     */
    fun ready(pushFeature: PushFeature)
}
