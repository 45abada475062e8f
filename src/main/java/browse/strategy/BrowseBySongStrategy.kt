/*
 * Builds the song browse list locally from a string-array resource, one row per entry, with the
 * entry as both id and label. It makes no repository call and never calls errorHandler. Choosing a
 * row opens the triplet screen for that entry.
 */
package browse.strategy

import android.content.Context
import app.browse.di.BrowseMode
import app.common.ErrorMessage
import app.nav.screens.CatalogScreens
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import net.bravatec.livephish.R
import com.github.terrakok.cicerone.Screen
import ui.browse.BrowseByData

class BrowseBySongStrategy @Inject constructor(
    @ApplicationContext private val context: Context,
) : BrowseStrategy {

    override suspend fun loadData(errorHandler: (ErrorMessage) -> Unit) =
        context.resources
            .getStringArray(R.array.alphabet_triples)
            .map { BrowseByData(BrowseMode.Song, it, it) }

    override fun createRequest(data: BrowseByData): Screen =
        CatalogScreens.TripletScreen(data.entry)

    override val title: String
        get() = context.getString(R.string.browse_by_song)
}
