/*
 * Pairs a stored playlist with its tracks in DBTrackWithBusinessModel form.
 */
package app.db.model

data class DBPlaylistWithTracksWithBusinessModel(

    val playlist: DBPlaylist,
    val trackList: List<DBTrackWithBusinessModel>

)
