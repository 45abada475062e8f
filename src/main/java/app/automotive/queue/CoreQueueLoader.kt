package app.automotive.queue

import app.automotive.CategoriesProvider
import app.automotive.CategoryLoader
import app.automotive2.toAutomotiveMediaContainer
import app.media.category.CategoryItem
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import net.bravatec.livephish.core.CatalogRepository

/**
 * Loads the shows and albums of the user's stash.
 *
 * Category IDs:
 *   "my_stash" — one playable release container for each pass of the stash, in the server's order.
 */
class CoreQueueLoader(private val coreController: CatalogRepository) : CategoryLoader() {

    override fun supports(categoryId: String): Boolean = categoryId == CategoriesProvider.StashIds.MY_STASH

    override suspend fun loadChildren(categoryId: String): List<CategoryItem> =
        suspendCoroutine { continuation ->
            coreController.loadUserStash(
                this, false, false,
                { stash -> continuation.resume(stash.response?.passes.orEmpty().map { toAutomotiveMediaContainer(it) }) },
                // A failed load gives no items, as the other loaders do.
                { continuation.resume(emptyList()) },
            )
        }
}
