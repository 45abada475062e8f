/*
 * Combines the release, section, artist, webcast, playlist and top-song callbacks into one
 * listener, which the combined adapter passes to its holders. Top-song clicks and artist clicks do
 * nothing by default.
 */
package combine

import app.browse.artists.ArtistClickListener
import app.browse.artists.BrowseArtistData
import app.release.ReleaseListener
import app.sections.SectionListener
import app.webcast.WebcastListener
import playlists.PlaylistListener
import section.SectionActionListener
import top.songs.TopSongData
import top.songs.TopSongListener

internal interface CombinedListener :
    ReleaseListener,
    SectionActionListener,
    ArtistClickListener,
    WebcastListener,
    PlaylistListener,
    SectionListener,
    TopSongListener {

    override fun onTopSongClicked(data: TopSongData, all: List<TopSongData>) {}
    override fun onArtistClicked(data: BrowseArtistData) {}
}
