/*
 * Base configuration for the engagement module: subclasses supply the module application ID, while
 * identifier and version 1 are fixed.
 */
package com.salesforce.marketingcloud.sfmcsdk.modules.engagement

import com.salesforce.marketingcloud.sfmcsdk.modules.Config
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleIdentifier

abstract class EngagementModuleConfig(
    override val moduleApplicationId: String
) : Config {
    override val moduleIdentifier: ModuleIdentifier = ModuleIdentifier.ENGAGEMENT
    override val version: Int = 1
}
