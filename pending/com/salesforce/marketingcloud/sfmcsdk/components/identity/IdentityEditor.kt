package com.salesforce.marketingcloud.sfmcsdk.components.identity

/**
 * Helper class that provides a scoped [Identity.Builder].
 *
 * @property builder An [Identity.Builder] to edit.
 */
@IdentityMarker
class IdentityEditor internal constructor(internal val builder: Identity.Builder) {
    /**
     * This shares the editor's builder, so attribute edits and field edits land in the same
     * Identity.
     */
    val attributes: AttributesEditor = AttributesEditor(builder)

    /**
     * Sets the profile id to be used in the currently building [Identity] instance.
     */
    var profileId: String?
        get() = builder.profileId
        set(profileId) {
            // A null profileId is ignored and the builder keeps its current value. The party
            // identification setters pass null through instead.
            profileId?.let { builder.setProfileId(it) }
        }

    /**
     * Sets the party identification name to be used in the currently building [Identity] instance.
     */
    var partyIdentificationName: String?
        get() = builder.partyIdentificationName
        set(name) {
            builder.setPartyIdentificationName(name)
        }

    /**
     * Sets the party identification type to be used in the currently building [Identity] instance.
     */
    var partyIdentificationType: String?
        get() = builder.partyIdentificationType
        set(type) {
            builder.setPartyIdentificationType(type)
        }

    /**
     * Sets the party identification number to be used in the currently building [Identity] instance.
     */
    var partyIdentificationNumber: String?
        get() = builder.partyIdentificationNumber
        set(number) {
            builder.setPartyIdentificationNumber(number)
        }
}
