/*
 * Dagger assisted factory binding a playlist id and shared flag into
 * PlaylistDetailsViewModelFactory.
 */
package app.playlist

import dagger.assisted.AssistedFactory

@AssistedFactory
interface PlaylistDetailsFactory {
    fun createViewModel(playlistId: String, isShared: Boolean): PlaylistDetailsViewModelFactory
}
