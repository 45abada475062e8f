/*
 * Supplies a nullable device identifier and a time value in milliseconds.
 */
package app.analytics

interface DeviceInfo {

    val deviceId: String?

    fun getTimeMillis(): Long
}
