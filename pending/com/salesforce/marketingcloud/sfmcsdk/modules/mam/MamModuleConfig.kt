/*
 * Base configuration for mobile app messaging: each subclass passes its module application ID;
 * identifier and version 1 stay fixed.
 */
package com.salesforce.marketingcloud.sfmcsdk.modules.mam

import com.salesforce.marketingcloud.sfmcsdk.modules.Config
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleIdentifier

abstract class MamModuleConfig(
    override val moduleApplicationId: String
) : Config {
    override val moduleIdentifier: ModuleIdentifier = ModuleIdentifier.MOBILE_APP_MESSAGING
    override val version: Int = 1
}
