/*
 * Deprecated Retrofit contract that GETs api/v1/artists/images with query parameters taken from a
 * map; the suspend call returns the raw Response, so callers see the HTTP status.
 */
package image.catalog

import app.catalog.images.ImageCatalogResponse
import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.Response

@Deprecated(
    message = "This service is going to be replaced with a new one. So, do not extend it anymore",
    level = DeprecationLevel.WARNING
)
interface ImageCatalogApi {

    @GET("api/v1/artists/images")
    suspend fun fetchImages(@QueryMap params: Map<String, String>): Response<ImageCatalogResponse>
}
