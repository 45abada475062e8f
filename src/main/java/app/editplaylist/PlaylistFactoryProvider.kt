/*
 * Dagger assisted factory that builds a PlaylistViewModelFactory bound to one playlist id.
 */
package app.editplaylist

import dagger.assisted.AssistedFactory

@AssistedFactory
interface PlaylistFactoryProvider {
    fun createFactory(playlistId: String): PlaylistViewModelFactory
}
