package net.bravatec.livephish.backend

import result.ApiResult

/** The outcome of [VolleyUserTokenProvider.execute]: the legacy token, or why there is none. */
interface VolleyUserTokenProviderCallback {
    fun onSuccess(token: String)

    fun onError(failure: ApiResult.Failure<*>)
}
