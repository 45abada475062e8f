/*
 * Base for stash sections: each use case builds its view items and reports failures into the
 * shared errors list.
 */
package app.stash.usecase

import app.mvi.ResultUnwrapper
import feed.ViewItem
import result.ApiResult

abstract class StashUseCase : ResultUnwrapper() {
  abstract suspend fun loadItems(errors: MutableList<ApiResult.Error<*>>): List<ViewItem>

  companion object {
    const val WEBCAST_CHUNK_SIZE = 15
    const val SHOW_CHUNK_SIZE = 20
  }
}
