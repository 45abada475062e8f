package app.core

import app.preferences.UserPreferences
import java.util.UUID

/**
 * Generates and returns a stable local device identifier.
 */
class DeviceIdProvider(
    private val userStorage: UserPreferences
) {
    private var cachedId: String = ""

    /**
     * Returns a stable device identifier for reuse across requests.
     */
    fun getDeviceId(): String {
        if (cachedId.isNotEmpty()) return cachedId

        val storedId = userStorage.deviceId
        val deviceId = storedId.ifEmpty {
            UUID.randomUUID().toString().also { userStorage.deviceId = it }
        }

        cachedId = deviceId
        return deviceId
    }
}
