/*
 * Subclasses StorageManager, passing its context, app id and registration id manager straight
 * through, and supplies an EncryptionManager built from the same context and app id.
 */
package com.salesforce.marketingcloud.sfmcsdk.components.storage

import android.content.Context
import com.salesforce.marketingcloud.sfmcsdk.components.encryption.EncryptionManager
import com.salesforce.marketingcloud.sfmcsdk.components.registration.RegistrationIdManager

internal class ComponentStorageManager(
    context: Context,
    appId: String,
    registrationIdManager: RegistrationIdManager,
) : StorageManager(context, appId, registrationIdManager) {
    override val encryptionManager: EncryptionManager = EncryptionManager(context, appId)
}
