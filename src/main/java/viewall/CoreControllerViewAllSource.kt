/*
 * Paging source for a view-all grid that turns the callback-based featured-main load of
 * CatalogRepository into one suspend call, passing the application context along.
 */
package viewall

import android.content.Context
import kotlin.coroutines.suspendCoroutine
import net.bravatec.livephish.core.CatalogRepository
import api.pagination.PaginationResponse
import app.viewall2.GridViewAllPagingSource
import app.release.ReleaseData
import result.ApiResult
import dagger.hilt.android.qualifiers.ApplicationContext

class CoreControllerViewAllSource(
    private val coreController: CatalogRepository,
    @param:ApplicationContext private val context: Context
) : GridViewAllPagingSource() {

    /**
     * The coroutine stays suspended until the continuation is resumed through the result or error
     * callback handed to the load. Offset and limit reach only the result callback, not the
     * repository call.
     */
    override suspend fun loadViewAllData(
        offset: Int,
        limit: Int
    ): ApiResult<PaginationResponse<ReleaseData>> = suspendCoroutine { continuation ->
        coreController.loadFeaturedMain(
            context,
            this,
            createResultCallback(offset, limit, continuation),
            errorCallback(continuation),
            false
        )
    }

}
