/*
 * Reports whether a named component initialized, with a message on failure.
 */
package com.salesforce.marketingcloud.sfmcsdk.components

sealed interface ComponentInitStatus {
    data class Success(val componentName: String) : ComponentInitStatus

    data class Failure(val componentName: String, val message: String) : ComponentInitStatus
}
