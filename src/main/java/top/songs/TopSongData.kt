/*
 * Data class pairing a top song's display texts and container id with its track.
 */
package top.songs

import app.catalog.Track

data class TopSongData(

        val title: String,
        val artistName: String,
        val subtitle: String,
        val containerId: String,
        val track: Track
)
