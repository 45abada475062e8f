/*
 * Gives each install a registration id that is kept in encrypted preferences and settled once,
 * when the object is built. The init block opens the store with the encryption manager's key and
 * checks it with verifyEncryption(). If that check returns false, it clears the install prefs. It
 * then reuses the stored id, or makes a new UUID and saves it. Both properties stay fixed after
 * construction.
 */
package com.salesforce.marketingcloud.sfmcsdk.components.registration

import android.content.Context

import com.salesforce.marketingcloud.sfmcsdk.components.encryption.EncryptedSharedPreferences
import com.salesforce.marketingcloud.sfmcsdk.components.encryption.EncryptionManager
import com.salesforce.marketingcloud.sfmcsdk.components.logging.SdkLogger

import java.util.UUID

class RegistrationIdManager(
    context: Context,
    manager: EncryptionManager = EncryptionManager(context, context.packageName),
) {

    companion object {
        private const val REGISTRATION_ID_STORAGE = "unified_sdk_registration"
        private const val KEY_PREFS_REGISTRATION_ID = "registrationId"
        private const val TAG = "RegistrationIdManager"
    }

    val registrationId: String
    /**
     * True exactly when verifyEncryption() returned false during construction, which is also when
     * the prefs were cleared.
     */
    val encryptionChanged: Boolean

    init {
        val prefs = EncryptedSharedPreferences.create(context, REGISTRATION_ID_STORAGE, manager.encryptionKey) as EncryptedSharedPreferences
        val storedEncrypted = prefs.verifyEncryption()
        // Track the inverse of stored encryption
        encryptionChanged = !storedEncrypted
        if(encryptionChanged) {
            // Clearing runs before the lookup below, so the id is read from the store as it stands
            // after clearing.
            prefs.clearInstallationPrefs()
        }
        // Use the stored id or generate and store a new one
        val existingInstallId = prefs.getString(KEY_PREFS_REGISTRATION_ID, null)
        if(existingInstallId != null) {
            registrationId = existingInstallId
            SdkLogger.Unified.d(TAG) {"RegistrationIdManager was initialized with existing install id: $existingInstallId" }
        } else {
            registrationId = UUID.randomUUID().toString()
            // Saving the new id lets the next construction take the branch above and reuse it.
            prefs.edit().putString(KEY_PREFS_REGISTRATION_ID, registrationId).apply()
            SdkLogger.Unified.d(TAG) {"RegistrationIdManager was initialized with new install id: $registrationId" }
        }
    }
}
