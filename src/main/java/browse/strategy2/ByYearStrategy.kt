/*
 * Browses containers for the year given in entry. search suspends until the repository answers
 * through one of the two BrowseStrategy callbacks, then returns that page or the wrapped error.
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

class ByYearStrategy @Inject constructor(
    @ApplicationContext
    private val context: Context,
    private val controller: CatalogRepository,
    navigator: ScreenNavigator
) : BrowseStrategy(navigator) {

    override suspend fun search(
        entry: String,
        offset: Int,
        limit: Int
    ): ApiResult<PaginationResponse<ContainerSource>> =
        suspendCoroutine { continuation ->
            controller.loadContainersByYear(
                context,
                this,
                offset,
                limit,
                entry,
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
