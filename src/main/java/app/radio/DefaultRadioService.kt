/*
 * Acts as an ArtistSource by fetching now-playing radio metadata through the Retrofit
 * RadioService.
 */
package app.radio

import app.apiresult.RetrofitResponseUtils
import app.radio.metadata.RadioMetadataResponse
import result.ApiResult
import app.source.ArtistSource

class DefaultRadioService(
    private val service: RadioService
) : ArtistSource {

    /**
     * The call runs inside RetrofitResponseUtils.execute under the label "get radio metadata", and
     * is awaited to give an ApiResult.
     */
    override suspend fun fetch(): ApiResult<RadioMetadataResponse> =
        RetrofitResponseUtils.execute("get radio metadata") {
            service.getNowPlaying()
        }.await()
}
