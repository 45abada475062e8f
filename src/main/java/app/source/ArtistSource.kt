/*
 * Abstracts a suspend source that fetches radio metadata as an ApiResult.
 */
package app.source

import app.radio.metadata.RadioMetadataResponse
import result.ApiResult

interface ArtistSource {
    suspend fun fetch(): ApiResult<RadioMetadataResponse>
}
