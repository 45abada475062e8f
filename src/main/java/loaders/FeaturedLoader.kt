/*
 * Turns the repository's callback-based featured load into a suspend call for the "featured"
 * category; both callbacks resume the same continuation, success with the containers mapped to
 * category items, error with an empty list.
 */
package loaders

import android.content.Context
import app.automotive.CategoryLoader
import app.core.ErrorHandler
import app.core.ValueCallback
import app.common.ErrorMessage
import app.container.ContainerSource
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import app.automotive2.toAutomotiveMediaContainer
import app.media.category.CategoryItem
import net.bravatec.livephish.core.CatalogRepository

class FeaturedLoader(private val context: Context, private val coreController: CatalogRepository) : CategoryLoader() {
    override suspend fun loadChildren(categoryId: String): List<CategoryItem> {
        // The coroutine stays suspended until a callback resumes it, and a continuation can be
        // resumed only once.
        return suspendCoroutine { continuation ->
            val success = FeaturedSuccessCallback(continuation)
            val error = FeaturedErrorCallback(continuation)
            // `this` is the loader itself, since the suspendCoroutine block has no receiver.
            coreController.loadFeaturedMain(context, this, success, error, true)
        }
    }

    override fun supports(categoryId: String): Boolean {
        return categoryId == "featured"
    }

    private inner class FeaturedErrorCallback(private val continuation: Continuation<List<CategoryItem>>) : ErrorHandler {
        override fun onError(message: ErrorMessage) {
            // The error message is dropped, so callers see a failed load as an empty list.
            continuation.resume(emptyList())
        }
    }

    private inner class FeaturedSuccessCallback(private val continuation: Continuation<List<CategoryItem>>) : ValueCallback<ArrayList<ContainerSource>> {
        override fun onValue(containers: ArrayList<ContainerSource>) {
            val items: List<CategoryItem> = containers.map { toAutomotiveMediaContainer(it) }
            continuation.resume(items)
        }
    }
}
