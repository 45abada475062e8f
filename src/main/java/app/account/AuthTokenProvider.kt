/*
 * Supplies the auth token as a nullable Single and loads user info as RadioMetadata.
 */
package app.account

import app.catalog2.RadioMetadata
import io.reactivex.Single

interface AuthTokenProvider {
    fun observeAuthToken(): Single<String?>
    suspend fun getUserInfo(): RadioMetadata
}
