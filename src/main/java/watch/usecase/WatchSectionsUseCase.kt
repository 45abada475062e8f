/*
 * Common base for the watch feed section builders: each gets ResultUnwrapper's helpers and one
 * buildSections entry point that takes a shared error list.
 */
package watch.usecase

import app.mvi.ResultUnwrapper
import feed.ViewItem
import result.ApiResult

abstract class WatchSectionsUseCase : ResultUnwrapper() {

    abstract suspend fun buildSections(errors: MutableList<ApiResult.Error<*>>): List<ViewItem>

}
