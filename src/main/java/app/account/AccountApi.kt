/*
 * Declares account operations: session lookup and login as RxJava Singles of
 * AuthRepositoryLoginModel, a stored-credentials lookup that may return null, and suspend calls
 * that move a LegacyUser to an online or offline login model.
 */
package app.account

import app.api.client.AuthRepositoryLoginModel
import app.api.client.AuthRepositoryOfflineLoginModel
import io.reactivex.Single
import sso.LegacyUser

interface AccountApi {
    fun observeSession(): Single<AuthRepositoryLoginModel>
    fun login(login: String, password: String): Single<AuthRepositoryLoginModel>
    fun getStoredCredentials(): UserLoginCredentials?
    fun observeLegacyUser(): Single<LegacyUser>
    suspend fun migrateLegacyUser(legacy: LegacyUser): AuthRepositoryLoginModel
    suspend fun migrateLegacyUserOffline(legacy: LegacyUser): AuthRepositoryOfflineLoginModel

    data class UserLoginCredentials(
        val login: String,
        val password: String
    )
}
