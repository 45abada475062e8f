/*
 * Lets Dagger build a view model factory for one artist id.
 */
package app.sorting

import dagger.assisted.AssistedFactory

@AssistedFactory
interface BrowseVideosViewModelAssistedFactory {
    fun create(artistId: String): BrowseVideosViewModelFactory
}
