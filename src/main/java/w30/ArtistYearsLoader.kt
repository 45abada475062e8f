/*
 * Builds the year list for an artist by stripping "artist_" from the ID, asking the backend for
 * the artist's years and suspending until a Volley callback resumes. The success callback keeps
 * only all-digit entries and turns each into a Category whose ID comes from appendArtistId. It
 * then reverses them and puts an albums Category first. The error callback resumes with an empty
 * list.
 */
package w30

import app.media.category.Category
import app.media.category.CategoryItem
import android.content.Context
import android.text.TextUtils
import com.android.volley.Response
import com.android.volley.VolleyError
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import net.bravatec.livephish.R
import net.bravatec.livephish.backend.BackendHelper
import net.bravatec.livephish.backend.apimodel.containers.ArtistsYearsResponse
import app.automotive.CategoryLoader
import app.automotive2.appendArtistId

/**
 * Loads the list of available years for a specific artist.
 *
 * Category IDs:
 *   "artist_{id}"  — fetches years from the backend and returns a Category for each
 *                    numeric year in reversed order; the "albums" category is always first.
 */
class ArtistYearsLoader(private val context: Context) : CategoryLoader() {

    override fun supports(categoryId: String): Boolean = categoryId.contains("artist_")

    /**
     * removePrefix strips "artist_" only at the start, so an ID containing it elsewhere reaches
     * the backend unchanged.
     */
    override suspend fun loadChildren(categoryId: String): List<CategoryItem> =
        suspendCoroutine { cont ->
            val artistId = categoryId.removePrefix("artist_")
            BackendHelper.getYearsForArtist(
                context,
                this,
                artistId,
                YearsSuccessCallback(cont, artistId, this),
                YearsErrorCallback(cont),
            )
        }

    private class YearsSuccessCallback(
        private val continuation: Continuation<List<CategoryItem>>,
        private val artistId: String,
        private val loader: ArtistYearsLoader,
    ) : Response.Listener<ArtistsYearsResponse> {
        override fun onResponse(response: ArtistsYearsResponse) {
            // For backend years ["1995", "2000s", "1997"], "2000s" is dropped. The rest are
            // reversed to 1997, 1995, giving [Albums, 1997, 1995]. The order is the reverse of the
            // backend's, not a sort.
            val years = response.response.yearListItems
                .filter { TextUtils.isDigitsOnly(it) }
                .map {
                    Category(
                        id = it.appendArtistId(artistId),
                        title = it,
                    )
                }
                .reversed()
                .toMutableList()
            // Inserting at index 0 after the reversal keeps albums first. Even when no year passes
            // the filter, the list still holds this one entry.
            years.add(
                0,
                Category(
                    id = "albums".appendArtistId(artistId),
                    title = loader.context.getString(R.string.albums),
                ),
            )
            continuation.resume(years)
        }
    }

    private class YearsErrorCallback(
        private val continuation: Continuation<List<CategoryItem>>,
    ) : Response.ErrorListener {
        override fun onErrorResponse(error: VolleyError) {
            // An error yields no albums entry either, unlike a success with zero years.
            continuation.resume(emptyList())
        }
    }
}
