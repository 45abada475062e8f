package com.salesforce.marketingcloud.pushfeature

import org.json.JSONException
import org.json.JSONObject

/**
 * Components report into the shared status Builder from init. componentState may return null, or
 * throw JSONException while building its JSON.
 */
interface PushFeatureModuleComponent {
    /**
     * Initialize the implementation.
     *
     * @param status status collector for the component.
     */
    fun init(status: PushFeatureInitializationStatus.Builder)

    /**
     * Unique name of the component.
     *
     * @return the unique name.
     */
    fun componentName(): String

    /**
     * Tear down the implementation.
     *
     * @param clear when `true` all data for the component should be removed.
     */
    fun tearDown(clear: Boolean)

    /**
     * Provides the current state of the component.
     *
     * @return the current state.
     */
    @Throws(JSONException::class)
    fun componentState(): JSONObject?
}
