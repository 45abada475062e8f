/*
 * Bundles identifiers, access token and server URL as one immutable value.
 */
package solbelix

data class SolbeLixConfigs(
    val appId: String,
    val accessToken: String,
    val firebaseSenderId: String,
    val serverUrl: String,
    val mid: String
)
