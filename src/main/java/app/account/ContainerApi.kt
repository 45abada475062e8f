package app.account

import io.reactivex.Single
import net.bravatec.livephish.backend.apimodel.containers.ContainerLong
import net.bravatec.livephish.backend.apimodel.containers.ContainerShort
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface ContainerApi {
    /**
     * Pages are addressed by a start offset and page size, not by page number.
     */
    fun getContainerPage(startOffset: Int, pageSize: Int): Single<List<ContainerShort>>
    fun getContainerDetails(containerId: String, vdisp: Boolean): Single<ContainerLong>

    /** The catalogue's artists that have videos (the legacy query-string API names the method). */
    @GET("api.aspx")
    suspend fun getArtistSvod(@QueryMap params: Map<String, String>): ArtistsSvodResponse
}
