/*
 * Dagger implements this to create factories for a given mode.
 */
package app.browse.di

import dagger.assisted.AssistedFactory

@AssistedFactory
interface BrowseByViewModelFactoryFactory {
    fun create(mode: BrowseMode): BrowseByViewModelFactory
}
