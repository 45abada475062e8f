package app.account

import app.catalog2.RadioMetadata
import bs.k0_2

interface AuthTokenProvider {
    /**
     * The emitted token is nullable, so observers must handle null.
     */
    fun observeAuthToken(): k0_2<String?>
    suspend fun getUserInfo(): RadioMetadata?
}
