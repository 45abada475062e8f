/*
 * Supplies the artist browse list by turning the repository's callback-based artist load into a
 * suspend call. loadData waits until one of two callbacks resumes the continuation. The success
 * lambda filters, converts and reorders the artists. ArtistErrorCallback reports the error and
 * resumes with an empty list. createRequest opens the artist detail screen for a chosen row, using
 * its id and label.
 */
package browse.strategy

import android.content.Context
import app.browse.di.BrowseMode
import app.common.ErrorMessage
import app.container.ArtistInfo2
import app.nav.screens.CatalogScreens
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import net.bravatec.livephish.R
import net.bravatec.livephish.core.CatalogRepository
import com.github.terrakok.cicerone.Screen
import ui.browse.BrowseByData

class BrowseByArtistStrategy @Inject constructor(
    @ApplicationContext private val context: Context,
    private val coreController: CatalogRepository,
) : BrowseStrategy {

    companion object {
        const val phishName = "Phish"
    }

    /**
     * Drops artists whose name is null and keeps the repository's order apart from the reordering
     * below; for example, names [A, B, Phish Live] become [Phish Live, A, B].
     */
    private fun buildArtistList(artists: ArrayList<ArtistInfo2>): List<BrowseByData> =
        artists
            .filter { it.artistName() != null }
            .map {
                BrowseByData(
                    mode = BrowseMode.Artist,
                    id = it.artistId(),
                    entry = it.artistName().orEmpty(),
                )
            }
            .toMutableList()
            .apply {
                // The first artist whose name contains "Phish" is moved to the top of the list
                val index = indexOfFirst { it.entry.contains(phishName, ignoreCase = true) }
                // indexOfFirst returns -1 when no name matches, and the order then stays
                // unchanged.
                if (index >= 0) {
                    add(0, removeAt(index))
                }
            }

    /**
     * Resumes with the built list when the repository answers. Failures go to errorHandler and
     * resume with an empty list.
     */
    override suspend fun loadData(errorHandler: (ErrorMessage) -> Unit): List<BrowseByData> =
        suspendCoroutine { continuation ->
            coreController.loadArtists(
                context,
                this,
                { continuation.resume(buildArtistList(it)) },
                ArtistErrorCallback { errorHandler(it); continuation.resume(emptyList()) }
            )
        }

    override fun createRequest(data: BrowseByData): Screen =
        CatalogScreens.ArtistDetailScreen(
            artistId = data.id,
            artistName = data.entry,
        )

    override val title: String
        get() = context.getString(R.string.browse_by_artist)
}
