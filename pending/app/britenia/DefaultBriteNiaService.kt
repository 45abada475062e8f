/*
 * Adapts the BriteNia Retrofit endpoint to ReleasesSource: the call runs through RequestUtils,
 * which wraps the response, and the awaited ApiResult is returned.
 */
package app.britenia

import app.apiresult.RequestUtils
import britenia.BriteNiaResponse
import result.ApiResult
import source.ReleasesSource

class DefaultBriteNiaService(
    private val briteNiaService: BriteNiaService
) : ReleasesSource {

    override suspend fun getReleases(): ApiResult<List<BriteNiaResponse>> =
        RequestUtils.requestAsync("get BriteNia releases") {
            briteNiaService.getBriteNia()
        }.await()
}
