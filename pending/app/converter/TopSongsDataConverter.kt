package app.converter

import app.catalog.Track
import app.catalog2.TrackMapper
import app.playback7.PlaybackSource
import app.util2.reformatDate
import net.bravatec.livephish.player.MediaContainer
import top.songs.TopSongData

/**
 * Each song's playable goes through TrackMapper with the subscription flag, and list order is
 * kept.
 */
fun List<TopSongData>.toMediaContainer(isUserSubscribed: Boolean): MediaContainer {
    return MediaContainer(
        this.map { it.playable }.map { TrackMapper.toTrack(it, isUserSubscribed) },
        PlaybackSource.PLAYLIST,
        false,
        false
    )
}

fun Track.toTopSong(): TopSongData {
    val songName: String = titleAlt ?: ""
    val artistName: String = releaseAlt?.artistAlt?.nameAlt ?: ""
    // For shows, the album slot holds the upper-cased performance date. For albums it holds the
    // title, and it is empty otherwise.
    val albumName = releaseAlt?.showDetailsAlt?.performanceDateAlt?.let { reformatDate(it).uppercase() }
        ?: releaseAlt?.albumDetailsAlt?.albumTitleAlt ?: ""
    val containerId = releaseAlt?.idAlt ?: ""

    return TopSongData(songName, artistName, albumName, containerId, this)
}
