/*
 * Turns an artist category ID into that artist's album or show containers by calling the backend
 * and suspending until a Volley callback answers. loadChildren splits the ID around the
 * "|year_to_artist|" marker. An "albums" prefix goes to loadAlbums, and any other prefix goes to
 * loadShows as the year. Each path hands its continuation to a pair of callbacks. On success every
 * returned short container becomes a media item, and on error the result is an empty list.
 */
package w30

import app.media.category.CategoryItem
import android.content.Context
import com.android.volley.Response
import com.android.volley.VolleyError
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import net.bravatec.livephish.backend.BackendHelper
import net.bravatec.livephish.backend.apimodel.containers.ContainersAllResponse
import app.automotive.CategoryLoader
import app.automotive2.toAutomotiveMediaContainer

/**
 * Loads containers for an artist.
 *
 * Category IDs:
 *   "albums|year_to_artist|{artistId}"  — all album containers of the artist
 *   "{year}|year_to_artist|{artistId}"  — all show containers of the artist for that year
 */
class ArtistLoader(private val context: Context) : CategoryLoader() {

    /**
     * The marker may sit anywhere in the ID, so both "albums|year_to_artist|42" and
     * "1997|year_to_artist|42" are accepted.
     */
    override fun supports(categoryId: String): Boolean = categoryId.contains("|year_to_artist|")

    /**
     * For "1997|year_to_artist|42" the split gives ["1997", "42"]. An ID without the marker would
     * fail on it[1], so only IDs accepted by supports() belong here.
     */
    override suspend fun loadChildren(categoryId: String): List<CategoryItem> {
        // ID format: "{year or albums}|year_to_artist|{artistId}"
        val (yearOrAlbums, artistId) = categoryId.split("|year_to_artist|")
            .take(2)
            .let { it[0] to it[1] }
        // Only the exact text "albums" picks the album path. Any other prefix is passed on
        // unchecked as the year.
        return if (yearOrAlbums == "albums") loadAlbums(artistId) else loadShows(artistId, yearOrAlbums)
    }

    private suspend fun loadAlbums(artistId: String): List<CategoryItem> =
        suspendCoroutine { cont ->
            BackendHelper.getArtistAlbumsForYear(
                context, this, artistId, false,
                AlbumsSuccessCallback(cont),
                AlbumsErrorCallback(cont),
            )
        }

    private suspend fun loadShows(artistId: String, year: String): List<CategoryItem> =
        suspendCoroutine { cont ->
            BackendHelper.getArtistShowsForYear(
                context, this, artistId, year, false,
                ShowsSuccessCallback(cont),
                ShowsErrorCallback(cont),
            )
        }

    private class AlbumsSuccessCallback(
        private val continuation: Continuation<List<CategoryItem>>,
    ) : Response.Listener<ContainersAllResponse> {
        override fun onResponse(response: ContainersAllResponse) {
            // An empty containerShorts list resumes with an empty list, which looks the same as
            // the error path.
            continuation.resume(
                response.responseWrapper.containerShorts.map { toAutomotiveMediaContainer(it) }
            )
        }
    }

    private class AlbumsErrorCallback(
        private val continuation: Continuation<List<CategoryItem>>,
    ) : Response.ErrorListener {
        override fun onErrorResponse(error: VolleyError) {
            // A failure resumes with an empty list rather than throwing, so the caller cannot tell
            // a failed request from an artist with no albums.
            continuation.resume(emptyList())
        }
    }

    private class ShowsSuccessCallback(
        private val continuation: Continuation<List<CategoryItem>>,
    ) : Response.Listener<ContainersAllResponse> {
        override fun onResponse(response: ContainersAllResponse) {
            continuation.resume(
                response.responseWrapper.containerShorts.map { toAutomotiveMediaContainer(it) }
            )
        }
    }

    private class ShowsErrorCallback(
        private val continuation: Continuation<List<CategoryItem>>,
    ) : Response.ErrorListener {
        override fun onErrorResponse(error: VolleyError) {
            // As with albums, a failed show request becomes an empty list instead of an exception.
            continuation.resume(emptyList())
        }
    }
}
