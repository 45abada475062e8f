/*
 * Restores the user's login as a Single of ApiResult<LoginModel> by taking the first path that
 * applies: an existing OAuth session with a stored last user id, then stored legacy credentials,
 * then an EmptyAuthInfo result. The session path observes the repository session and calls
 * onConfirm on the ConfirmListener on success. If that session fails with a network or parse
 * error, it falls back to an offline login built from the current JWT data. The legacy path logs
 * in with the stored email and password and calls onCancel on success. Failures that are not
 * recovered reach subscribers as Single errors, not as ApiResult failures.
 */
package app.auth

import android.util.MalformedJsonException
import app.account.AccountApi
import app.api.client.AuthRepositoryLoginModel
import app.api.client.LoginModel
import app.apiresult.ErrorUtils
import app.apiresult.ResultWrapperUtils
import app.common.ConfirmListener
import logging.Logger
import app.preferences.UserPreferences
import result.ApiResult
import io.reactivex.Single
import kotlinx.coroutines.runBlocking
import net.bravatec.apiresult.exception.NetworkException
import net.bravatec.livephish.authorization.EmptyAuthInfo
import sso.AuthorizationService

class AuthorizationUseCase @javax.inject.Inject constructor(
    private val authRepository: AccountApi,
    private val authorizationService: AuthorizationService,
    private val migrationManager: ConfirmListener,
    private val userStorage: UserPreferences
) {

    /**
     * Passes each item through unchanged, only widening AuthRepositoryLoginModel to LoginModel for
     * the session chain.
     */
    private object ModelMapper : (AuthRepositoryLoginModel) -> LoginModel by ({ it })

    /**
     * Both Success wrappers turn a plain model into ApiResult.Success; the legacy path applies
     * this one at the end of loginWithCredentials.
     */
    private object LoginSuccessWrapper : (AuthRepositoryLoginModel) -> ApiResult<LoginModel>
        by ({ ApiResult.Success(it) })

    private object AuthSuccessWrapper : (LoginModel) -> ApiResult<LoginModel>
        by ({ ApiResult.Success(it) })

    fun continueLastSession(): Single<ApiResult<LoginModel>> = restoreSession()

    private fun restoreSession(): Single<ApiResult<LoginModel>> = when {
        // Checked first, so stored credentials are used only when there is no session or the last
        // user id is empty.
        authorizationService.hasSession() && userStorage.lastUserId.isNotEmpty() -> {
            Logger.log("continueTheLastSession, oauth stored data exists Valid")
            authRepository.observeSession()
                .map(ModelMapper)
                .doOnSuccess { migrationManager.onConfirm() }
                .onErrorResumeNext {
                    // Sits before the final map, so a model from the offline login also comes out
                    // wrapped as Success.
                    proceedOfflineLoginIfNeed(it)
                }
                .map(AuthSuccessWrapper)
        }
        isLegacyLoginSupported() -> {
            val legacyCredentials = authRepository.getStoredCredentials()!!
            Logger.log("continueTheLastSession, isLegacyLoginSupported")
            loginWithCredentials(legacyCredentials.login, legacyCredentials.password)
        }
        else -> {
            Logger.log("continueTheLastSession, empty auth info")
            // Reported as a Single that succeeds with an ExceptionError value, not as a Single
            // error.
            Single.just(ApiResult.ExceptionError(EmptyAuthInfo()))
        }
    }

    private fun isLegacyLoginSupported(): Boolean = authRepository.getStoredCredentials() != null

    private fun loginWithCredentials(userEmail: String, password: String) =
        authRepository.login(userEmail, password)
            .doOnSuccess { migratePreference() }
            .map(LoginSuccessWrapper)

    /**
     * Legacy logins end with onCancel, while restored sessions end with onConfirm.
     */
    private fun migratePreference() {
        Logger.log("migratePreferenceFromUserLoginToUserId")
        migrationManager.onCancel()
    }

    // On network or parse failures, logs in offline from the stored JWT data if there is any;
    // otherwise the original error is passed on.
    private fun proceedOfflineLoginIfNeed(throwable: Throwable): Single<LoginModel> {

        val isOfflineError = when (val error = ResultWrapperUtils.getThrowable(
            ErrorUtils.toGenericError<Any>(throwable).genericError as ApiResult.Failure<*>
        )) {
            is NetworkException, is MalformedJsonException -> true
            else -> false
        }
        val offlineLoginModel = if (isOfflineError) {
            authorizationService.getCurrentJwtData()?.let {
                // runBlocking holds the calling thread until migrateLegacyUserOffline returns.
                runBlocking { authRepository.migrateLegacyUserOffline(it) }
            }
        } else {
            null
        }
        return if (offlineLoginModel != null) Single.just(offlineLoginModel)
        else Single.error(throwable)
    }
}
