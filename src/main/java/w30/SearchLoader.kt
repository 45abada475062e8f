package w30

import app.media.category.CategoryItem
import app.media.category.Warning
import android.content.Context
import app.container.ArtistInfo2
import app.core.ErrorHandler
import app.core.ValueCallback
import app.common.ErrorMessage
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import net.bravatec.livephish.R
import net.bravatec.livephish.core.CatalogRepository
import app.automotive.CategoryLoader
import app.playback.permissions.PlaybackPermissionsSource
import app.automotive2.toAutomotiveCategory

/**
 * Loads the artist list for the search root.
 *
 * Category IDs:
 *   "search" — returns all artists, with the Phish entry moved to the top.
 *
 * Permission gate: requires search_root in the feature policy. Returns a warning
 * item if the capability is absent.
 */
class SearchLoader(
    private val context: Context,
    private val coreController: CatalogRepository,
    private val featurePolicyProvider: PlaybackPermissionsSource,
) : CategoryLoader() {

    /**
     * The feature name must match the id of the warning below, so both refer to the
     * same capability.
     */
    private fun isSearchRootEnabled(): Boolean =
        "search_root" in featurePolicyProvider.permissions.getContainerIds()

    override fun supports(categoryId: String): Boolean = categoryId == "search"

    override suspend fun loadChildren(categoryId: String): List<CategoryItem> {
        // When search is locked, the repository is never queried and the caller gets exactly one
        // paywall item instead of artists.
        if (!isSearchRootEnabled()) {
            return listOf(
                Warning(
                    id = "search_root",
                    title = context.getString(R.string.subscribe_to_unlock_search),
                    isRecoverable = true,
                )
            )
        }
        // Exactly one of the two callbacks resumes this continuation. A load error yields an empty
        // list, so callers cannot tell a failure apart from having no artists.
        return suspendCoroutine { cont ->
            coreController.loadArtists(
                context,
                this,
                SearchSuccessCallback(cont),
                SearchEmptyCallback(cont),
            )
        }
    }

    private class SearchSuccessCallback(
        private val continuation: Continuation<List<CategoryItem>>,
    ) : ValueCallback<ArrayList<ArtistInfo2>> {
        override fun onValue(value: ArrayList<ArtistInfo2>) {
            continuation.resume(buildSortedList(value))
        }

        // Converts the raw artist list to Category objects and moves the first entry
        // whose title contains "Phish" to position 0.
        private fun buildSortedList(artists: ArrayList<ArtistInfo2>): List<CategoryItem> {
            val sorted = artists
                .map { toAutomotiveCategory(it) }
                .toMutableList()
            // Only the first title containing the name, in any case, is moved. Other matches keep
            // their places.
            val phishIdx = sorted.indexOfFirst { it.title.contains(PHISH_NAME, ignoreCase = true) }
            if (phishIdx >= 0) {
                // Removing and then reinserting keeps the relative order of everything else. For
                // example, [A, B, Phish, C] becomes [Phish, A, B, C]. An index of 0 leaves the
                // list unchanged.
                sorted.add(0, sorted.removeAt(phishIdx))
            }
            return sorted
        }
    }

    private class SearchEmptyCallback(
        private val continuation: Continuation<List<CategoryItem>>,
    ) : ErrorHandler {
        override fun onError(errorMessage: ErrorMessage) {
            // The error detail is dropped. The suspended caller resumes normally with no items
            // rather than with an exception.
            continuation.resume(emptyList())
        }
    }

    companion object {
        private const val PHISH_NAME = "Phish"
    }
}
