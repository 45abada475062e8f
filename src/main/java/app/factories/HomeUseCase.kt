package app.factories

import app.mvi.ResultUnwrapper
import feed.ViewItem

abstract class HomeUseCase : ResultUnwrapper() {
    abstract suspend fun load(): List<ViewItem>

    companion object {
        /** Load limit for a feed tile. */
        const val shelfLimit = 15

        /** Fetch limit for a feed tile. */
        const val fetchLimit = 20
    }
}
