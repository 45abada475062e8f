package app.account

import bs.k0_2
import net.bravatec.livephish.backend.apimodel.containers.ContainerLong
import net.bravatec.livephish.backend.apimodel.containers.ContainerShort

interface ContainerApi {
    /**
     * Pages are addressed by a start offset and page size, not by page number.
     */
    fun getContainerPage(startOffset: Int, pageSize: Int): k0_2<List<ContainerShort>>
    fun getContainerDetails(containerId: String, vdisp: Boolean): k0_2<ContainerLong>
}
