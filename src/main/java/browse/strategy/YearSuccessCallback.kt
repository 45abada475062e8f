/*
 * Turns the repository's year strings into year rows, in the order received, with each string as
 * both id and label, and resumes the suspended loadData with that list.
 */
package browse.strategy

import app.browse.di.BrowseMode
import app.core.ValueCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import ui.browse.BrowseByData

internal class YearSuccessCallback(private val continuation: Continuation<List<BrowseByData>>) :
    ValueCallback<Array<String>> {

    override fun onValue(value: Array<String>) {
        convertYears(value)
    }

    private fun convertYears(array: Array<String>) {
        array.map { BrowseByData(BrowseMode.Year, it, it) }
            .also { continuation.resume(it) }
    }
}
