/*
 * Exposes OAuth token fields as properties and setters that read and write straight through to an
 * AuthStorage taken from the shared AuthComponent instance.
 */
package app.auth.storage

import android.content.Context

// Wrapper around the OAuth preference storage.
class OAuthPreferences(context: Context) {
    private val storage: AuthStorage

    /**
     * getInstance(context) must run first so that requireInstance() has an instance to return.
     */
    init {
        AuthComponent.getInstance(context)
        storage = AuthComponent.requireInstance().storage
    }

    fun clear() {
        storage.clearAll()
    }

    val accessToken: String?
        get() = storage.accessToken
    val tokenExpiry: Long
        get() = storage.expiresIn
    val refreshToken: String?
        get() = storage.refreshToken
    /**
     * Stored in, and read from, the storage's tokenType field.
     */
    val userId: String?
        get() = storage.tokenType

    fun setAccessToken(value: String?) {
        storage.accessToken = value
    }

    fun setTokenExpiry(value: Long) {
        storage.setExpiresIn(value)
    }

    fun setRefreshToken(value: String?) {
        storage.refreshToken = value
    }

    fun setUserId(value: String?) {
        storage.tokenType = value
    }
}
