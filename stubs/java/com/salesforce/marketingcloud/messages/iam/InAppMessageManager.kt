/* Stand-in for the marketing cloud SDK's in-app messages (see MarketingCloudSdk.kt): a message
 * handed to show() asks the listener, and showMessage(id) shows one kept earlier. */
package com.salesforce.marketingcloud.messages.iam

class InAppMessage(private val id: String) {
    fun id(): String = id
}

class InAppMessageManager {
    interface EventListener {
        fun shouldShowMessage(message: InAppMessage): Boolean
        fun didShowMessage(message: InAppMessage)
        fun didCloseMessage(message: InAppMessage)
    }

    private var listener: EventListener? = null
    val shown = mutableListOf<String>()

    fun setInAppMessageListener(listener: EventListener?) { this.listener = listener }

    fun show(message: InAppMessage) {
        if (listener?.shouldShowMessage(message) != false) showMessage(message.id())
    }

    fun showMessage(id: String) {
        shown += id
        listener?.didShowMessage(InAppMessage(id))
    }
}
