/*
 * Function object that disables push messaging on a supplied Marketing Cloud SDK instance.
 */
package net.bravatec.analytics.solbeLix

import com.salesforce.marketingcloud.MarketingCloudSdk

internal object DisablePushAction : (MarketingCloudSdk) -> Unit {
    override fun invoke(sdk: MarketingCloudSdk) {
        sdk.pushMessageManager.disablePush()
    }
}
