/*
 * Dagger assisted factory that builds a SearchViewModelProvider from a runtime strategy and entry
 * string.
 */
package app.browse.releases

import browse.strategy2.BrowseStrategy
import dagger.assisted.AssistedFactory

@AssistedFactory
interface SearchViewModelFactory {
    fun create(strategy: BrowseStrategy, entry: String): SearchViewModelProvider
}
