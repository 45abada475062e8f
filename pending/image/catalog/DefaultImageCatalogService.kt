/*
 * Fetches image catalog data through ImageCatalogApi, passing the request's params to fetchImages
 * inside RetrofitResponseUtils.execute and awaiting an ApiResult.
 */
package image.catalog

import app.apiresult.RetrofitResponseUtils
import app.catalog.images.ImageCatalogResponse
import app.catalog.request.ImageRequest
import result.ApiResult

/**
 * WARNING level lets existing callers still compile, with a warning.
 */
@Deprecated(
    message = "This service is going to be replaced with a new one. So, do not extend it anymore",
    level = DeprecationLevel.WARNING
)
class DefaultImageCatalogService(
    private val service: ImageCatalogApi
) {

    /**
     * Suspends until the call completes; "get images" is the label passed to
     * RetrofitResponseUtils.execute.
     */
    suspend fun getImages(request: ImageRequest): ApiResult<ImageCatalogResponse> {
        return RetrofitResponseUtils.execute("get images") {
            // getParams() runs only when execute invokes this block.
            service.fetchImages(request.getParams())
        }.await()
    }
}
