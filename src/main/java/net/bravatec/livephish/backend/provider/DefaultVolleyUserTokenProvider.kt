/*
 * Bridges the coroutine-based UserController to the callback-style token interface used for Volley
 * requests. execute fetches the legacy user token on CastClient's network scope and then switches
 * to the main dispatcher to report either a success or an error. userEmail returns the
 * controller's email, or an empty string after logging when none is set.
 */
package net.bravatec.livephish.backend.provider

import app.apiresult.ResultWrapperUtils
import logging.Logger
import result.ApiResult
import app.util2.CastClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.bravatec.livephish.backend.VolleyUserTokenProvider
import net.bravatec.livephish.backend.VolleyUserTokenProviderCallback
import sso.UserController

class DefaultVolleyUserTokenProvider(private val controller: UserController) :
    VolleyUserTokenProvider {
    override fun execute(callback: VolleyUserTokenProviderCallback) {
        CastClient.networkScope.launch {
            val legacyResult = controller.provideLegacyUserToken().await()
            // Callbacks are delivered on the main thread
            if (legacyResult is ApiResult.Success) {
                withContext(Dispatchers.Main) {
                    // A Success whose value or token is null still reaches onError instead of
                    // being silently dropped.
                    legacyResult.value?.token?.let { callback.onSuccess(it) }
                        ?: callback.onError(
                            ApiResult.ExceptionError<String>(
                                IllegalArgumentException("legacy token is null")
                            )
                        )
                }
            } else if (legacyResult is ApiResult.Failure<*>) {
                // The failure is mapped by ResultWrapperUtils into the error type that the
                // callback accepts.
                withContext(Dispatchers.Main) { callback.onError(ResultWrapperUtils.mapError<Any?, String>(legacyResult)) }
            }
        }
    }

    override fun userEmail(): String {
        return controller.email ?: run {
            Logger.d("user email not provided")
            ""
        }
    }
}
