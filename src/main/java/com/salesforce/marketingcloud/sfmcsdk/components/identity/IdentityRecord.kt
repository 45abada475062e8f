package com.salesforce.marketingcloud.sfmcsdk.components.identity

/**
 * A wrapper object representing an Identity object that is safe for use in persistent storage.
 *
 * @property profileId A persistent id that logically identifies a particular profile.
 * @property partyIdentificationName A specific phrase used as a label for a type of
 *   party identification, such as "email address" or "phone number".
 * @property partyIdentificationNumber A specific value corresponding to a phrase used
 *   as a label for a type of identification; such as just an email address or
 *   phone number.
 * @property partyIdentificationType The category of party identification that is
 *   associated with the profile;* for example: "SFMC ExactTarget New
 *   Unsubscribe".
 * @property attributes The custom set of descriptive information associated with
 *   this profile.
 */
data class IdentityRecord(
    val profileId: String? = null,
    val partyIdentificationName: String? = null,
    val partyIdentificationNumber: String? = null,
    val partyIdentificationType: String? = null,
    val attributes: Map<String, String> = emptyMap()
)
