/*
 * Answers Android Auto browse, search and play requests by delegating to MediaOrganizer and
 * attaching extras built by MediaBrowseResults. For browsing, getChildren picks its extras from
 * the first returned item. A failed child load becomes a single localized Warning item instead of
 * an exception. playFromUri reads the uri on the IO dispatcher. It either plays the id given in
 * the uri, or searches for the uri's query and plays the first result's encoded extras.
 */
package automotive2

import net.bravatec.livephish.R

import logging.Logger

import app.media.browse.MediaBrowseResults
import app.media.organizer.MediaOrganizer

import app.media.category.CategoryItem
import app.media.category.MediaContainer
import app.media.category.Tab
import app.media.category.Warning

import android.content.Context
import android.net.Uri
import android.os.Bundle

import androidx.media2.session.LibraryResult
import androidx.media2.session.MediaLibraryService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AndroidAutoCallbackHandler(
    private val organizer: MediaOrganizer,
    private val context: Context
) {
    companion object {
        private const val ID_KEY = "id"
        private const val QUERY_KEY = "query"
        private const val PLAY_FROM_SEARCH = "playFromSearch"
        private const val ERROR_ID = "oops"
    }

    /**
     * Tab and Warning are checked before the browsable and playable tests, so a Tab that also
     * reports browsable still gets tab extras.
     */
    private fun extrasFor(item: CategoryItem) =
        when {
            item is Tab -> MediaBrowseResults.tabExtras()
            item is Warning -> MediaBrowseResults.defaultExtras()
            item.isBrowsable() -> MediaBrowseResults.browsableExtras()
            item.isPlayable() -> MediaBrowseResults.defaultExtras()
            else -> MediaBrowseResults.defaultExtras()
        }

    /**
     * Logs the exception and returns a one-item list holding a Warning with the error id and a
     * localized title, paired with Bundle.EMPTY rather than browse extras.
     */
    private fun errorResult(e: Exception): Pair<List<CategoryItem>, Bundle> {
        Logger.tag("Playback2Tag").error(e, "Failed to load Android Auto items")
        val errorResult = Warning(id = ERROR_ID, title = context.getString(R.string.auto_items_error))
        return listOf(errorResult) to Bundle.EMPTY
    }

    suspend fun getChildren(parentId: String): Pair<List<CategoryItem>, Bundle> {
        val items =
            if (parentId == "root") {
                organizer.getRootItems()
            } else {
                try {
                    organizer.getChildren(parentId)
                } catch (e: Exception) {
                    // Returning here exits getChildren early, so no extras are derived for the
                    // failed load.
                    return errorResult(e)
                }
            }

        // Only the first item decides the extras for the whole list, and an empty list falls back
        // to default extras.
        val extras = items.firstOrNull()?.let { extrasFor(it) } ?: MediaBrowseResults.defaultExtras()
        return items to extras
    }

    /*
     * @return the search results as a LibraryResult.
     */
    suspend fun performSearch(
        session: MediaLibraryService.MediaLibrarySession,
        query: String
    ): LibraryResult {
        val items = organizer.search(query)
        // Search results always get tab extras, whatever kinds of items they contain.
        return MediaBrowseResults.toLibraryResult(items, MediaBrowseResults.tabExtras(), session)
    }

    /*
     * @param uri the uri of the item to play.
     * @return true if an item was played, false if no item could be found
     */
    suspend fun playFromUri(uri: Uri): Boolean {
        return withContext(Dispatchers.IO) {
            // Any uri whose text contains "playFromSearch" takes the search path. Otherwise the
            // uri "...?id=5" plays "5", and a uri with no id returns false without playing.
            if (!uri.toString().contains(PLAY_FROM_SEARCH)) {
                val id = uri.getQueryParameter(ID_KEY) ?: return@withContext false
                organizer.play(id)
                true
            } else {
                // A missing query is searched as an empty string rather than rejected.
                val query = uri.getQueryParameter(QUERY_KEY).orEmpty()
                val result = organizer.search(query)
                if (result.isEmpty()) {
                    return@withContext false
                }
                // Only the first result is played, and its encodedExtras are passed to play in
                // place of an id.
                val json = (result.first() as MediaContainer).encodedExtras
                organizer.play(json)
                true
            }
        }
    }
}
