/*
 * Base configuration for the push feature module, fixing its identifier and version at 1.
 */
package com.salesforce.marketingcloud.sfmcsdk.modules.pushfeature

import com.salesforce.marketingcloud.sfmcsdk.modules.Config
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleIdentifier

/**
 * Omitting the argument uses the built-in default application ID.
 */
abstract class PushFeatureModuleConfig(
    override val moduleApplicationId: String = "77f055a6-6c39-4ffb-8ef9-38ce98505f9b"
) : Config {
    override val moduleIdentifier: ModuleIdentifier = ModuleIdentifier.PUSH_FEATURE_MODULE
    override val version: Int = 1
}
