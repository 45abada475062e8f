/*
 * Base configuration for personalization, fixing its module identifier and version at 1.
 */
package com.salesforce.marketingcloud.sfmcsdk.modules.personalization

import com.salesforce.marketingcloud.sfmcsdk.modules.Config
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleIdentifier

/**
 * Subclasses that omit the ID get the fixed default string below.
 */
abstract class PersonalizationModuleConfig(
    override val moduleApplicationId: String = "e0a94b70-06c2-44a1-b995-e1768170bd5c"
) : Config {
    override val moduleIdentifier: ModuleIdentifier = ModuleIdentifier.PERSONALIZATION
    override val version: Int = 1
}
