/*
 * Contract for each browse mode: a title, row loading, and the screen a chosen row opens.
 */
package browse.strategy

import app.common.ErrorMessage
import com.github.terrakok.cicerone.Screen
import ui.browse.BrowseByData

interface BrowseStrategy {

    suspend fun loadData(errorHandler: (ErrorMessage) -> Unit): List<BrowseByData>

    fun createRequest(data: BrowseByData): Screen

    val title: String
}
