package com.salesforce.marketingcloud.sfmcsdk.components.storage

import com.salesforce.marketingcloud.sfmcsdk.components.identity.IdentityRecord

/**
 * Interface for managing identity storage operations including contact identity attributes
 * and user attributes.
 */
internal interface IdentityStorageManager {
    /**
     * Retrieves stored identity with all attributes
     * @return the stored IdentityRecord, or an empty default record if none is found
     */
    fun getIdentity(): IdentityRecord

    /**
     * Saves complete identity with all attributes
     * @param record The identity record to save
     * @return true if save was successful
     */
    fun saveIdentity(record: IdentityRecord): Boolean

    /**
     * Clears the stored identity
     * @return true if clear was successful
     */
    fun clearIdentity(): Boolean
}
