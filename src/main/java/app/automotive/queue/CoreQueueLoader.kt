package app.automotive.queue

import app.automotive.CategoriesProvider
import app.media.category.CategoryItem
import app.automotive.CategoryLoader
import app.automotive2.toAutomotiveMediaContainer
import app.core.ErrorHandler
import app.core.ValueCallback
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import net.bravatec.livephish.backend.apimodel.containers.UserStashResponse
import net.bravatec.livephish.core.CatalogRepository

/** The car's My Stash: the user's shows and albums, each a release to play. */
class CoreQueueLoader(private val coreController: CatalogRepository) : CategoryLoader() {

    override suspend fun loadChildren(categoryId: String): List<CategoryItem> = suspendCoroutine { continuation ->
        coreController.loadUserStash(this, false, false, ValueCallback<UserStashResponse> { stash ->
            continuation.resume(stash.response?.passes.orEmpty().map { toAutomotiveMediaContainer(it) })
        }, ErrorHandler { continuation.resume(emptyList()) })
    }

    override fun supports(categoryId: String): Boolean = categoryId == CategoriesProvider.StashIds.MY_STASH
}
