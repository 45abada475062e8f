/*
 * Defines the four top-level browse tabs, in the order home, stash, search and queue, each with a
 * localized title and a drawable resource URI as its image.
 */
package app.automotive

import android.content.Context
import app.media.category.Tab
import net.bravatec.livephish.R
import app.util2.DrawableUris

object RootCategories {
    /**
     * These ids select children in CategoriesProvider. Search has no branch there, so its children
     * come from a CategoryLoader that supports it, if there is one.
     */
    const val HOME_ID = "home"
    const val STASH_ID = "stash"
    const val SEARCH_ID = "search"
    const val QUEUE_ID = "queue"

    fun build(context: Context): List<Tab> {
        val drawables = DrawableUris

        return listOf(
            Tab(
                id = HOME_ID,
                title = context.getString(R.string.home),
                imageUrl = drawables.getResourceUri(context, R.drawable.ic_home),
            ),
            Tab(
                id = STASH_ID,
                title = context.getString(R.string.stash),
                imageUrl = drawables.getResourceUri(context, R.drawable.ic_my_stash),
            ),
            Tab(
                id = SEARCH_ID,
                title = context.getString(R.string.search),
                imageUrl = drawables.getResourceUri(context, R.drawable.ic_browse),
            ),
            Tab(
                id = QUEUE_ID,
                title = context.getString(R.string.queue),
                imageUrl = drawables.getResourceUri(context, R.drawable.ic_queue_auto),
            ),
        )
    }
}
