/*
 * Converts catalog tracks into top-song rows and turns a list of top songs into a playlist-sourced
 * MediaContainer for playback. Each track's conversion there depends on whether the user is
 * subscribed.
 */
package app.converter

import app.catalog.Track
import app.catalog2.toTrack
import app.playback7.PlaybackSource
import app.util2.DateUtils.reformatDate
import net.bravatec.livephish.player.MediaContainer
import top.songs.TopSongData

fun List<TopSongData>.toMediaContainer(isUserSubscribed: Boolean): MediaContainer {
    return MediaContainer(
        this.map { it.track.toTrack(isUserSubscribed) },
        PlaybackSource.PLAYLIST,
        false,
        false
    )
}

fun Track.toTopSong(): TopSongData {
    val songName: String = title ?: ""
    val artistName: String = release?.artist?.name ?: ""
    // The album column shows the uppercased performance date for shows, else the album title, else
    // an empty string.
    val albumName = release?.showDetails?.performanceDate?.let { reformatDate(it).uppercase() }
        ?: release?.albumDetails?.albumTitle ?: ""
    val containerId = release?.id ?: ""

    return TopSongData(songName, artistName, albumName, containerId, this)
}
