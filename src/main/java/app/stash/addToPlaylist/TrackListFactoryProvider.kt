/*
 * Dagger builds TrackViewModelFactory instances for a given array of track IDs.
 */
package app.stash.addToPlaylist

import dagger.assisted.AssistedFactory

@AssistedFactory
interface TrackListFactoryProvider {
    fun createFactory(tracksIds: Array<String>): TrackViewModelFactory
}
