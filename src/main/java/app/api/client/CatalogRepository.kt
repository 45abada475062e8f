/*
 * Fetches catalog containers for the ContainerApi interface by building query maps for
 * CatalogService calls and unwrapping each response to its payload through small private function
 * objects. Paged listing requests are sorted by performance date, newest first, while detail
 * requests add the vdisp parameter only when asked; the artist SVOD call passes its params
 * straight through.
 */
package app.api.client

import app.account.ContainerApi
import app.network.api.CatalogService
import net.bravatec.livephish.backend.apimodel.containers.ContainerLong
import net.bravatec.livephish.backend.apimodel.containers.ContainerResponse
import net.bravatec.livephish.backend.apimodel.containers.ContainerShort
import net.bravatec.livephish.backend.apimodel.containers.ContainersAllResponse
import io.reactivex.Single

class CatalogRepository(
    private val catalogService: CatalogService,
) : ContainerApi {

    override fun getContainerPage(startOffset: Int, pageSize: Int): Single<List<ContainerShort>> {
        // The caller owns the paging state: offset and size are forwarded as given, while the sort
        // and filter values stay fixed for every page.
        val queryMap = QueryParamsBuilder("catalog.containersAll")
            .withSort("performanceDate", "desc")
            .withStartOffset(startOffset)
            .withLimit(pageSize)
            .withVideoReleaseType(6)
            .withVdisp(1)
            .getParams()

        return catalogService.getContainersAll(queryMap)
            .map(ContainersAllExtractor::invoke)
    }

    override fun getContainerDetails(containerId: String, vdisp: Boolean): Single<ContainerLong> {
        val queryMap = QueryParamsBuilder("catalog.container")
            .withContainerId(containerId)
            .also { if (vdisp) it.withVdisp(1) }
            .getParams()

        return catalogService.getContainer(queryMap)
            .map(ContainerExtractor::invoke)
    }

    override suspend fun getArtistSvod(params: Map<String, String>) = catalogService.getArtistSvod(params)

    private object ContainersAllExtractor : Function1<ContainersAllResponse, List<ContainerShort>> {
        override fun invoke(response: ContainersAllResponse) = response.component1().containerShorts
    }

    private object ContainerExtractor : Function1<ContainerResponse, ContainerLong> {
        override fun invoke(response: ContainerResponse) = response.container
    }
}
