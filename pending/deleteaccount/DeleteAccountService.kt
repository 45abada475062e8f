package deleteaccount

import account.AccountDeleter
import app.apiresult.RetrofitResponseUtils
import result.ApiResult

internal class DeleteAccountService(
    private val service: DeleteAccountApi
) : AccountDeleter {

    /**
     * Success carries no body, so the result reports only the outcome.
     */
    override suspend fun deleteAccount(): ApiResult<Void> =
        RetrofitResponseUtils.execute("") {
            service.deleteAccount()
        }.await()
}
