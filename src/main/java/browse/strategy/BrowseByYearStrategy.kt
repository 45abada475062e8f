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

class BrowseByYearStrategy @Inject constructor(
    @ApplicationContext private val context: Context,
    private val coreController: CatalogRepository,
) : BrowseStrategy {

    /**
     * The catalog returns year strings, and YearSuccessCallback resumes with one row per year in
     * the order received. Errors go to errorHandler and resume with an empty list.
     */
    override suspend fun loadData(errorHandler: (ErrorMessage) -> Unit): List<BrowseByData> =
        suspendCoroutine { continuation ->
            coreController.loadYearCatalog(
                context,
                this,
                YearSuccessCallback(continuation),
                YearErrorCallback { errorHandler(it); continuation.resume(emptyList()) }
            )
        }

    /**
     * The year string itself selects the screen, since rows carry it as both id and label.
     */
    override fun createRequest(data: BrowseByData): Screen =
        CatalogScreens.YearScreen(data.entry)

    override val title: String
        get() = context.getString(R.string.browse_by_year)
}
