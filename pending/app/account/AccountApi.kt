package app.account

import app.api.client.AuthRepositoryLoginModel
import app.api.client.AuthRepositoryOfflineLoginModel
import bs.k0_2
import sso.LegacyUser

interface AccountApi {
    fun observeSession(): k0_2<AuthRepositoryLoginModel>
    fun login(login: String, password: String): k0_2<AuthRepositoryLoginModel>
    /**
     * Nullable; callers must handle the case where no credentials are stored.
     */
    val storedCredentials: UserLoginCredentials?
    fun observeLegacyUser(): k0_2<LegacyUser>
    suspend fun migrateLegacyUser(legacy: LegacyUser): AuthRepositoryLoginModel
    /**
     * Same migration as migrateLegacyUser, but it returns an AuthRepositoryOfflineLoginModel.
     */
    suspend fun migrateLegacyUserOffline(legacy: LegacyUser): AuthRepositoryOfflineLoginModel

    data class UserLoginCredentials(
        val login: String,
        val password: String
    )
}
