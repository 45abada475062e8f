/*
 * Provides two screens for one playlist: one opens EditPlaylistFragment and the other opens
 * PlaylistDetailsFragment.
 */
package app.nav.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.editplaylist.EditPlaylistFragment
import keys.ScreenKeys
import navigation.Screen as OldScreen
import app.playlist.PlaylistDetailsFragment

object PlaylistScreens {
    class PlaylistScreen(private val playlistId: String) : OldScreen<EditPlaylistFragment>(ScreenKeys.keyOf(EditPlaylistFragment::class)) {
        override fun createFragment(factory: FragmentFactory): Fragment = EditPlaylistFragment.newInstance(playlistId)
    }

    /**
     * Only this screen appends playlistId to its key. isSharedPlaylist defaults to false and is
     * passed to the fragment without affecting the key.
     */
    class SharedPlaylistScreen(
        private val playlistId: String,
        private val isSharedPlaylist: Boolean = false
    ) : OldScreen<PlaylistDetailsFragment>(ScreenKeys.keyOf(PlaylistDetailsFragment::class) + playlistId) {
        override fun createFragment(factory: FragmentFactory): Fragment = PlaylistDetailsFragment.newInstance(playlistId, isSharedPlaylist)
    }
}
