/* Stand-in for the marketing cloud SDK's push switch (see MarketingCloudSdk.kt). */
package com.salesforce.marketingcloud.messages.push

class PushMessageManager {
    var isPushEnabled = false
        private set

    /** The FCM token the app handed over last. */
    var token: String? = null
        private set

    fun setPushToken(pushToken: String) { token = pushToken }

    fun enablePush() { isPushEnabled = true }
    fun disablePush() { isPushEnabled = false }
}
