/*
 * Every call goes to the one path api.aspx, and the query map alone selects the method and its
 * arguments. The container calls return RxJava Singles, while getArtistSvod suspends and returns
 * the body, so an HTTP error surfaces there as a thrown exception.
 */
package app.network.api

import app.account.ArtistsSvodResponse
import io.reactivex.Single
import net.bravatec.livephish.backend.apimodel.containers.ContainerResponse
import net.bravatec.livephish.backend.apimodel.containers.ContainersAllResponse
import retrofit2.http.GET
import retrofit2.http.QueryMap

/** The legacy catalogue methods (`api.aspx?method=...`) that CatalogRepository queries. */
interface CatalogService {

    @GET("api.aspx")
    fun getContainersAll(@QueryMap params: Map<String, String>): Single<ContainersAllResponse>

    @GET("api.aspx")
    fun getContainer(@QueryMap params: Map<String, String>): Single<ContainerResponse>

    @GET("api.aspx")
    suspend fun getArtistSvod(@QueryMap params: Map<String, String>): ArtistsSvodResponse
}
