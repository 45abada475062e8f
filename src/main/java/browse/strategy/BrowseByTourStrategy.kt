/*
 * Supplies the tour browse list by turning the repository's callback-based container category load
 * into a suspend call. TourSuccessCallback builds the rows and resumes the continuation, reading
 * separator and phishName from this strategy to split each tour title. TourErrorCallback reports
 * the error and resumes with an empty list. createRequest opens a tour screen with the row's id
 * and label.
 */
package browse.strategy

import android.content.Context
import app.common.ErrorMessage
import app.nav.screens.CatalogScreens
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import net.bravatec.livephish.R
import net.bravatec.livephish.core.CatalogRepository
import com.github.terrakok.cicerone.Screen
import ui.browse.BrowseByData

class BrowseByTourStrategy @Inject constructor(
    @ApplicationContext private val context: Context,
    private val coreController: CatalogRepository,
) : BrowseStrategy {

    /**
     * These are internal so that TourSuccessCallback can split tour titles with them.
     */
    internal val separator = ":"
    internal val phishName = "Phish"

    /**
     * TourSuccessCallback resumes with one row per tour. Errors go to errorHandler and resume
     * with an empty list.
     */
    override suspend fun loadData(errorHandler: (ErrorMessage) -> Unit): List<BrowseByData> =
        suspendCoroutine { continuation ->
            coreController.loadContainerCategories(
                context,
                this,
                TourSuccessCallback(continuation, this),
                TourErrorCallback { errorHandler(it); continuation.resume(emptyList()) }
            )
        }

    override fun createRequest(data: BrowseByData): Screen =
        CatalogScreens.TourScreen(data.id, data.entry)

    override val title: String
        get() = context.getString(R.string.browse_by_tour)
}
