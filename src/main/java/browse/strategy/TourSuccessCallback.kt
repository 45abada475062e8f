/*
 * Turns the repository's tour list into tour browse rows, keeping the received order, and resumes
 * the suspended loadData with them.
 */
package browse.strategy

import app.browse.di.BrowseMode
import app.container.TourInfo
import app.core.ValueCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import ui.browse.BrowseByData

internal class TourSuccessCallback(
    private val continuation: Continuation<List<BrowseByData>>,
    private val strategy: BrowseByTourStrategy,
) : ValueCallback<ArrayList<TourInfo>> {

    override fun onValue(value: ArrayList<TourInfo>) {
        convertTours(value)
    }

    private fun convertTours(array: ArrayList<TourInfo>) {
        array.map {
            // A title reads "<artist>:<tour>"; without a separator the artist defaults to Phish
            val artistName = it.title.substringBefore(strategy.separator, strategy.phishName)
            // Only the entry is trimmed. "Foo: Summer Tour" yields artist "Foo" and entry "Summer
            // Tour". With no separator, the whole title becomes the entry.
            val entry = it.title.substringAfter(strategy.separator, it.title).trim()

            BrowseByData(BrowseMode.Tour, it.tourId, entry, artistName)
        }
            .also { continuation.resume(it) }
    }
}
