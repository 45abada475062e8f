package com.salesforce.marketingcloud.pushmodels

// Data class to hold parsed results
data class ParsedData(
    val source: Int,
    val destinations: Int,
    val buId: String?
)
