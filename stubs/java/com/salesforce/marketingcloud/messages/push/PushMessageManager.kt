/* Stand-in for the marketing cloud SDK's push switch (see MarketingCloudSdk.kt). */
package com.salesforce.marketingcloud.messages.push

class PushMessageManager {
    var isPushEnabled = false
        private set

    fun enablePush() { isPushEnabled = true }
    fun disablePush() { isPushEnabled = false }
}
