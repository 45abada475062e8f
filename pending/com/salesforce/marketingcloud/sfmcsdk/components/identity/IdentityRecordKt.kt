/*
 * Maps an Identity to an IdentityRecord for storage, passing the profile and party identification
 * fields and attributes but no registration id.
 */
@file:JvmName("IdentityRecordKt")

package com.salesforce.marketingcloud.sfmcsdk.components.identity

internal fun Identity.toRecord() = IdentityRecord(
    profileId = profileId,
    partyIdentificationName = partyIdentificationName,
    partyIdentificationNumber = partyIdentificationNumber,
    partyIdentificationType = partyIdentificationType,
    attributes = attributes
)
