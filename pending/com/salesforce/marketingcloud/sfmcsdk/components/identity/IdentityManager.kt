/*
 * Keeps the current Identity in memory and keeps it in step with storage. init loads the stored
 * record and rebuilds an Identity bound to this manager and its registration id; identity throws
 * until init has run. update replaces the in-memory value at once under the lock and queues the
 * write, plus an optional event, on the disk executor. Reads can therefore see a new identity
 * before it is saved.
 */
package com.salesforce.marketingcloud.sfmcsdk.components.identity

import com.salesforce.marketingcloud.sfmcsdk.components.ComponentInitStatus
import com.salesforce.marketingcloud.sfmcsdk.components.SFMCSdkComponent
import com.salesforce.marketingcloud.sfmcsdk.components.storage.IdentityStorageManager
import com.salesforce.marketingcloud.sfmcsdk.components.utils.SdkExecutors
import com.salesforce.marketingcloud.sfmcsdk.components.utils.namedRunnable
import org.json.JSONObject

/**
 * A wrapper class for [Identity] that manages persistence through
 * [IdentityStorageManager].
 *
 */
class IdentityManager internal constructor(
    private val registrationId: String,
    private val identityStorageManager: IdentityStorageManager,
    private val sdkExecutors: SdkExecutors
) : SFMCSdkComponent {
    /**
     * Reads identity, so this throws IllegalStateException if init has not run.
     */
    override fun componentState() = JSONObject().apply {
        put("identity", identity.toJson())
    }

    /**
     * Volatile so that readers outside the lock, such as the identity getter, see the value last
     * set by init or update.
     */
    @Volatile
    private var _identity: Identity? = null

    val identity
        get() = _identity ?: throw IllegalStateException("init() must be called first")

    private val lock = Any()

    override fun componentName() = COMPONENT_NAME

    override fun init(): ComponentInitStatus {
        synchronized(lock) {
            _identity = identityStorageManager.getIdentity().toModelObject()
        }
        return ComponentInitStatus.Success(COMPONENT_NAME)
    }

    override fun tearDown() {
        // no-op
    }

    override fun toString(): String {
        return identity.toString()
    }

    /**
     * Used to update [identity] and persist it on the disk executor.
     *
     * @param identity The identity to save.
     * @param shouldTrackEvent Whether an identity event is tracked after saving.
     */
    fun update(identity: Identity, shouldTrackEvent: Boolean) {
        // The shared lock keeps this assignment from interleaving with the one in init.
        synchronized(lock) {
            _identity = identity

            sdkExecutors.diskIO.namedRunnable("UpdateIdentityDb") {
                identityStorageManager.saveIdentity(identity.toRecord())
                // Runs only after saveIdentity returns; if createIdentityEvent returns null,
                // nothing is tracked.
                if (shouldTrackEvent) identity.createIdentityEvent()?.track()
            }
        }
    }

    /**
     * The profile fields come from the record, while registrationId and the manager reference come
     * from this instance.
     */
    private fun IdentityRecord.toModelObject() = Identity(
        profileId = this.profileId,
        partyIdentificationName = this.partyIdentificationName,
        partyIdentificationType = this.partyIdentificationType,
        partyIdentificationNumber = this.partyIdentificationNumber,
        attributes = this.attributes,
        registrationId = registrationId,
        identityManager = this@IdentityManager
    )

    companion object {
        private const val COMPONENT_NAME = "IdentityManager"
    }
}
