package account

import result.ApiResult

/** The signed-in user's account on the backend. */
interface AccountRepository {
    /** Deletes the account for good; success carries no body. */
    suspend fun deleteAccount(): ApiResult<Void>
}
