/*
 * True when the decoded "_co" field's destinations value is 0 or 1.
 */
@file:JvmName("SilentPushEventKt")

package com.salesforce.marketingcloud.pushmodels

fun SilentPushEvent.shouldHandleForEngagement(): Boolean =
    parseBase64EncodedData(pushData["_co"]!!).let { it.destinations == 1 || it.destinations == 0 }
