package app.automotive.queue

import app.automotive.CategoriesProvider
import app.media.category.CategoryItem
import app.automotive.CategoryLoader
import app.automotive2.toAutomotiveMediaContainer
import app.util.ConnectivityMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.bravatec.livephish.core.CatalogRepository
import net.bravatec.livephish.core.OfflineLibraryManager

/** The car's My Playlists: the user's playlists, only those kept offline while not connected. */
class QueueCategoryLoader(
    private val coreController: CatalogRepository,
    private val localPlayListsController: OfflineLibraryManager,
    private val connectivityMonitor: ConnectivityMonitor,
) : CategoryLoader() {

    override suspend fun loadChildren(categoryId: String): List<CategoryItem> = withContext(Dispatchers.IO) {
        localPlayListsController.getPlaylists(!connectivityMonitor.isConnected(), coreController.userEmail)
            .map { toAutomotiveMediaContainer(it) }
    }

    override fun supports(categoryId: String): Boolean = categoryId == CategoriesProvider.StashIds.MY_PLAYLISTS
}
