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
import qa.q_2
import ui.browse.BrowseByData

/**
 * Browses the catalog by artist and opens an artist detail screen for the chosen row.
 */
class BrowseByArtistStrategy @Inject constructor(
    @ApplicationContext private val context: Context,
    private val coreController: CatalogRepository,
) : BrowseStrategy {

    companion object {
        const val phishName = "Phish"
    }

    /**
     * Drops artists without a name and keeps the catalog order otherwise. Then one Phish entry is
     * lifted to the top.
     */
    private fun buildArtistList(artists: ArrayList<ArtistInfo2>): List<BrowseByData> =
        artists
            .filter { it.artistName() != null }
            .map {
                BrowseByData(
                    browseMode = BrowseMode.Artist,
                    idValue = it.artistId(),
                    entryValue = it.artistName().orEmpty(),
                )
            }
            .toMutableList()
            .apply {
                // The first artist whose name contains "Phish" is moved to the top of the list
                val index = indexOfFirst { it.entryValue.contains(phishName, ignoreCase = true) }
                // Only the first match moves, and the rest keep their order. Example: ["Trey",
                // "Phish", "Phish Tribute"] becomes ["Phish", "Trey", "Phish Tribute"].
                if (index >= 0) {
                    add(0, removeAt(index))
                }
            }

    /**
     * Resumes with the built list when the repository answers. Failures go to errorHandler
     * instead.
     */
    override suspend fun loadData(errorHandler: (ErrorMessage) -> Unit): List<BrowseByData> =
        suspendCoroutine { continuation ->
            coreController.loadArtists(
                context,
                this,
                { continuation.resume(buildArtistList(it)) },
                ArtistErrorCallback(errorHandler)
            )
        }

    override fun createRequest(data: BrowseByData): q_2 =
        CatalogScreens.ArtistDetailScreen(
            artistId = data.idValue,
            artistName = data.entryValue,
        )

    override val title: String
        get() = context.getString(R.string.browse_by_artist)
}
