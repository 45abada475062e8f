package com.salesforce.marketingcloud.sfmcsdk.components.logging

/**
 * Prefixes to be used for filtering the logs by product
 */
 enum class ModuleLogger (val tagPrefix: String) {
     /**
      * Each product has a distinct one-character prefix, so its logs can be filtered by tag.
      */
     NONE("&"),
     ENGAGEMENT("!"),
     DATA_CLOUD("@"),
     PERSONALIZATION("+"),
     UNIFIED("$"),
     PUSH("%"),
     MAM("#")
}
