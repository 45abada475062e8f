package com.salesforce.marketingcloud.pushfeature

/**
 * Single abstract method, so Kotlin callers can pass a lambda.
 */
fun interface InitializationListener {
    /**
     * Initialization is complete. The status is provided to determine whether it was successful, whether errors were encountered, etc.
     *
     * @param status the results of the initialization
     */
    fun complete(status: PushFeatureInitializationStatus)
}
