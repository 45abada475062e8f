package image.catalog

import app.catalog.images.ImageCatalogResponse
import retrofit2.http.GET
import retrofit2.http.QueryMap
import wd0.s_2

@Deprecated(
    message = "This service is going to be replaced with a new one. So, do not extend it anymore",
    level = DeprecationLevel.WARNING
)
interface ImageCatalogApi {

    /**
     * Each params entry is sent as a query parameter on this path.
     */
    @GET("api/v1/artists/images")
    suspend fun fetchImages(@QueryMap params: Map<String, String>): s_2<ImageCatalogResponse>
}
