package account

import result.ApiResult

/** Asks the backend to mail a password-reset link to an account's address. */
interface ResetPasswordService {
    suspend fun resetPassword(email: String): ApiResult<Void>
}
