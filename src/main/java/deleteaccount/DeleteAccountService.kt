/*
 * Implements AccountRepository by running the Retrofit delete call through
 * RetrofitResponseUtils.execute and suspending until its ApiResult arrives.
 */
package deleteaccount

import account.AccountRepository
import app.apiresult.RetrofitResponseUtils
import result.ApiResult

internal class DeleteAccountService(
    private val service: DeleteAccountApi
) : AccountRepository {

    override suspend fun deleteAccount(): ApiResult<Void> =
        RetrofitResponseUtils.execute("") {
            service.deleteAccount()
        }.await()
}
