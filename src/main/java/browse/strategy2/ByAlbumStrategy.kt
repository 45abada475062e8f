/*
 * Browses albums. search suspends the caller until the repository answers through one of the
 * BrowseStrategy callbacks, then returns that page or the wrapped error. The entry argument is not
 * used.
 */
package browse.strategy2

import android.content.Context
import result.ApiResult
import api.pagination.PaginationResponse
import app.container.ContainerSource
import dagger.hilt.android.qualifiers.ApplicationContext
import app.navigation.ScreenNavigator
import net.bravatec.livephish.core.CatalogRepository
import javax.inject.Inject
import kotlin.coroutines.suspendCoroutine

class ByAlbumStrategy @Inject constructor(
    @ApplicationContext
    private val context: Context,
    private val controller: CatalogRepository,
    browseNavigator: ScreenNavigator
) : BrowseStrategy(browseNavigator) {

    override suspend fun search(
        entry: String,
        offset: Int,
        limit: Int
    ): ApiResult<PaginationResponse<ContainerSource>> =
        suspendCoroutine { continuation ->
            controller.loadAlbums(
                context,
                this,
                offset,
                limit,
                isActive,
                createResultCallback(
                    offset = offset,
                    limit = limit,
                    continuation = continuation
                ),
                createCallback(continuation)
            )
        }
}
