package app.automotive.queue

import app.automotive.CategoriesProvider
import app.automotive.CategoryLoader
import app.automotive2.toAutomotiveMediaContainer
import app.media.category.CategoryItem
import app.util.ConnectivityMonitor
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.bravatec.livephish.core.CatalogRepository
import net.bravatec.livephish.core.OfflineLibraryManager

/**
 * Loads the user's playlists.
 *
 * Category IDs:
 *   "my_playlists" — one playable playlist container for each playlist: the server's list while
 *                    connected, else the playlists kept offline for the signed-in user.
 */
class QueueCategoryLoader(
    private val coreController: CatalogRepository,
    private val localPlayListsController: OfflineLibraryManager,
    private val connectivityMonitor: ConnectivityMonitor,
) : CategoryLoader() {

    override fun supports(categoryId: String): Boolean = categoryId == CategoriesProvider.StashIds.MY_PLAYLISTS

    override suspend fun loadChildren(categoryId: String): List<CategoryItem> {
        if (!connectivityMonitor.isConnected()) {
            return withContext(Dispatchers.IO) {
                localPlayListsController.getPlaylists(true, coreController.userEmail).map { toAutomotiveMediaContainer(it) }
            }
        }
        return suspendCoroutine { continuation ->
            coreController.loadPlaylists(
                this,
                { playlists -> continuation.resume(playlists.map { toAutomotiveMediaContainer(it) }) },
                // A failed load gives no items, as the other loaders do.
                { continuation.resume(emptyList()) },
            )
        }
    }
}
